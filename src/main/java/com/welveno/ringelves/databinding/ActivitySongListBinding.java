/*
 * Holds a nested title-bar binding, two ImageViews and a RecyclerView for one layout, each set
 * once through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySongListBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivBanner;
    @NonNull public final ImageView ivCover;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Parameters are in slot order 1 to 4 and are stored unchanged.
     */
    protected ActivitySongListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivBanner, ImageView ivCover, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivBanner = ivBanner;
        this.ivCover = ivCover;
        this.recyclerView = recyclerView;
    }
}
