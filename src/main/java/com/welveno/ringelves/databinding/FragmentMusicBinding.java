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

    protected FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar,
            ImageView ivShare, ImageView ivRecord, ImageFilterView ivCover, ConstraintLayout clLyrics,
            ConstraintLayout clLyrics2, TextView tvLyrics2, ImageView ivFavorite, ImageView ivDownload,
            ImageView ivDownloadAd, ImageView ivMore) {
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
    }
}
