/*
 * Abstract binding for the bottom bar fragment layout. It exposes the album image, the music name
 * text and four image views (play, next, download and download ad) as public final fields. It has
 * no static inflate, so an instance must be obtained another way, such as through DataBindingUtil.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomBarBinding extends ViewDataBinding {
    @NonNull public final ImageView ivAlbum;
    @NonNull public final TextView tvMusicName;
    @NonNull public final ImageView btPlay;
    @NonNull public final ImageView btNext;
    @NonNull public final ImageView btDownload;
    @NonNull public final ImageView ivDownloadAd;

    /**
     * Five parameters are ImageView, so only their position tells album, play, next, download and
     * download ad apart.
     */
    protected FragmentBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlbum,
            TextView tvMusicName, ImageView btPlay, ImageView btNext, ImageView btDownload, ImageView ivDownloadAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.tvMusicName = tvMusicName;
        this.btPlay = btPlay;
        this.btNext = btNext;
        this.btDownload = btDownload;
        this.ivDownloadAd = ivDownloadAd;
    }
}
