/*
 * Base type exposing fourteen views of one screen: a plain View, six ImageViews, five TextViews, a
 * ViewPager2 and a SeekBar. All are set once by the constructor, and there is no included binding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityPlayMusicBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so only View methods are reachable through this field without a cast.
     */
    @NonNull public final View vStatusBar;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvRing;
    @NonNull public final TextView tvVideo;
    @NonNull public final ImageView ivMenu;
    @NonNull public final ViewPager2 viewPager;
    /**
     * btSetting is a TextView, like tvRing and tvVideo above it.
     */
    @NonNull public final TextView btSetting;
    @NonNull public final TextView tvPlayTime;
    @NonNull public final SeekBar sbProgress;
    @NonNull public final TextView tvTotalTime;
    @NonNull public final ImageView ivPlayMode;
    @NonNull public final ImageView ivPrevious;
    @NonNull public final ImageView ivPlay;
    @NonNull public final ImageView ivNext;

    /**
     * Parameter order matches field order. Several neighbours share a type, such as tvPlayTime and
     * tvTotalTime around sbProgress, so swapping them would compile yet bind the wrong views.
     */
    protected ActivityPlayMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar,
            ImageView ivBack, TextView tvRing, TextView tvVideo, ImageView ivMenu, ViewPager2 viewPager,
            TextView btSetting, TextView tvPlayTime, SeekBar sbProgress, TextView tvTotalTime, ImageView ivPlayMode,
            ImageView ivPrevious, ImageView ivPlay, ImageView ivNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
        this.tvRing = tvRing;
        this.tvVideo = tvVideo;
        this.ivMenu = ivMenu;
        this.viewPager = viewPager;
        this.btSetting = btSetting;
        this.tvPlayTime = tvPlayTime;
        this.sbProgress = sbProgress;
        this.tvTotalTime = tvTotalTime;
        this.ivPlayMode = ivPlayMode;
        this.ivPrevious = ivPrevious;
        this.ivPlay = ivPlay;
        this.ivNext = ivNext;
    }
}
