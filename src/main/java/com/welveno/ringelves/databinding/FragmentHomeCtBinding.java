/*
 * Abstract holder for sixteen views of a layout: image views, text views, shape layouts, an ad
 * frame and a list. A subclass passes each view in and the constructor stores it in a final field;
 * nothing here reads or changes the views.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;

public abstract class FragmentHomeCtBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final ImageView ivHotSong;
    @NonNull public final ImageView ivNewSong;
    @NonNull public final ImageView ivSoaringList;
    @NonNull public final ImageView ivIncomingCall;
    @NonNull public final ImageView ivTextMessage;
    @NonNull public final ImageView ivAlarmClock;
    @NonNull public final FrameLayout adView;
    @NonNull public final LinearLayout llRecent;
    /**
     * tvColoringTotal, tvFavoriteCounts and tvRingtoneTotal are plain TextViews; whatever they
     * show is written by callers, since this class binds no data.
     */
    @NonNull public final TextView tvColoringTotal;
    /**
     * slCollect and slAdd are ShapeLinearLayout from an external library, so this class depends on
     * that library being on the classpath.
     */
    @NonNull public final ShapeLinearLayout slCollect;
    @NonNull public final TextView tvFavoriteCounts;
    @NonNull public final LinearLayout llLocalRing;
    @NonNull public final TextView tvRingtoneTotal;
    @NonNull public final ShapeLinearLayout slAdd;
    @NonNull public final RecyclerView rvBilllist;

    /**
     * Parameter order matches field order; the subclass fills them from array slots 1 to 16 in
     * that same order, and the annotations alone do not stop nulls.
     */
    protected FragmentHomeCtBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar,
            ImageView ivHotSong, ImageView ivNewSong, ImageView ivSoaringList, ImageView ivIncomingCall,
            ImageView ivTextMessage, ImageView ivAlarmClock, FrameLayout adView, LinearLayout llRecent,
            TextView tvColoringTotal, ShapeLinearLayout slCollect, TextView tvFavoriteCounts, LinearLayout llLocalRing,
            TextView tvRingtoneTotal, ShapeLinearLayout slAdd, RecyclerView rvBilllist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivHotSong = ivHotSong;
        this.ivNewSong = ivNewSong;
        this.ivSoaringList = ivSoaringList;
        this.ivIncomingCall = ivIncomingCall;
        this.ivTextMessage = ivTextMessage;
        this.ivAlarmClock = ivAlarmClock;
        this.adView = adView;
        this.llRecent = llRecent;
        this.tvColoringTotal = tvColoringTotal;
        this.slCollect = slCollect;
        this.tvFavoriteCounts = tvFavoriteCounts;
        this.llLocalRing = llLocalRing;
        this.tvRingtoneTotal = tvRingtoneTotal;
        this.slAdd = slAdd;
        this.rvBilllist = rvBilllist;
    }
}
