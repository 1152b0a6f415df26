/*
 * Declares an abstract binding that holds eighteen view references for one layout, each public,
 * final and assigned once in the protected constructor. A subclass finds the views in an inflated
 * hierarchy and passes them in. Callers then read them as plain fields instead of searching the
 * view tree. The first three constructor arguments go straight to ViewDataBinding, which keeps the
 * binding component, the root view and the number of observed fields.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMusicBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final ImageView ivShare;
    @NonNull public final ImageView ivRecord;
    @NonNull public final ImageFilterView ivCover;
    @NonNull public final ConstraintLayout clLyrics;
    @NonNull public final ConstraintLayout clLyrics2;
    @NonNull public final TextView tvLyrics2;
    @NonNull public final ImageView ivFavorite;
    @NonNull public final ImageView ivDownload;
    @NonNull public final ImageView ivDownloadAd;
    @NonNull public final ImageView ivMore;
    @NonNull public final ImageView ivBgCover;
    @NonNull public final ImageView ivBgCover2;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvArtist;
    @NonNull public final TextView tvLyrics;
    @NonNull public final TextView tvTitle2;
    @NonNull public final TextView tvArtist2;

    /**
     * After _localFieldCount, the argument order is the contract with the subclass's casts. Moving
     * a parameter without moving the matching cast either throws ClassCastException or quietly
     * swaps two fields of the same type, such as ivShare and ivRecord.
     */
    protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar,
            ImageView ivShare, ImageView ivRecord, ImageFilterView ivCover, ConstraintLayout clLyrics,
            ConstraintLayout clLyrics2, TextView tvLyrics2, ImageView ivFavorite, ImageView ivDownload,
            ImageView ivDownloadAd, ImageView ivMore, ImageView ivBgCover, ImageView ivBgCover2, TextView tvTitle,
            TextView tvArtist, TextView tvLyrics, TextView tvTitle2, TextView tvArtist2) {
        // Runs before any field assignment, so the base class has its component, root and field
        // count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.ivShare = ivShare;
        this.ivRecord = ivRecord;
        this.ivCover = ivCover;
        this.clLyrics = clLyrics;
        this.clLyrics2 = clLyrics2;
        this.tvLyrics2 = tvLyrics2;
        this.ivFavorite = ivFavorite;
        this.ivDownload = ivDownload;
        this.ivDownloadAd = ivDownloadAd;
        this.ivMore = ivMore;
        this.ivBgCover = ivBgCover;
        this.ivBgCover2 = ivBgCover2;
        this.tvTitle = tvTitle;
        this.tvArtist = tvArtist;
        this.tvLyrics = tvLyrics;
        this.tvTitle2 = tvTitle2;
        this.tvArtist2 = tvArtist2;
    }
}
