/*
 * Base type exposing the included title bar's binding plus fourteen views: a FrameLayout, seven
 * ImageViews, five TextViews and a SeekBar, all set once by the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayLocalMusicBinding extends ViewDataBinding {
    /**
     * Binding of the included title bar, which the implementation invalidates and rebinds together
     * with this one.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final FrameLayout coverContainer;
    /**
     * ivMusicCover and ivLocalCover are filled from slots 3 and 4 of the mapped array.
     */
    @NonNull public final ImageView ivMusicCover;
    @NonNull public final ImageView ivLocalCover;
    @NonNull public final TextView tvMusicName;
    @NonNull public final TextView tvMusicArtist;
    @NonNull public final TextView tvMusicSubtitle;
    @NonNull public final TextView tvPlayedTime;
    /**
     * seekBar sits between tvPlayedTime and tvTotalLength in both field and parameter order.
     */
    @NonNull public final SeekBar seekBar;
    @NonNull public final TextView tvTotalLength;
    @NonNull public final ImageView btnPlayMode;
    @NonNull public final ImageView btnPrevious;
    @NonNull public final ImageView btnPlay;
    @NonNull public final ImageView btnNext;
    @NonNull public final ImageView btnPlaylist;

    /**
     * Parameters follow mapped slots 1 to 15. ivMusicCover and ivLocalCover share a type, as do
     * the five ImageViews at the end, so swapping any two of them still compiles but binds the
     * wrong views.
     */
    protected ActivityPlayLocalMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, FrameLayout coverContainer, ImageView ivMusicCover,
            ImageView ivLocalCover, TextView tvMusicName, TextView tvMusicArtist, TextView tvMusicSubtitle,
            TextView tvPlayedTime, SeekBar seekBar, TextView tvTotalLength, ImageView btnPlayMode,
            ImageView btnPrevious, ImageView btnPlay, ImageView btnNext, ImageView btnPlaylist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coverContainer = coverContainer;
        this.ivMusicCover = ivMusicCover;
        this.ivLocalCover = ivLocalCover;
        this.tvMusicName = tvMusicName;
        this.tvMusicArtist = tvMusicArtist;
        this.tvMusicSubtitle = tvMusicSubtitle;
        this.tvPlayedTime = tvPlayedTime;
        this.seekBar = seekBar;
        this.tvTotalLength = tvTotalLength;
        this.btnPlayMode = btnPlayMode;
        this.btnPrevious = btnPrevious;
        this.btnPlay = btnPlay;
        this.btnNext = btnNext;
        this.btnPlaylist = btnPlaylist;
    }
}
