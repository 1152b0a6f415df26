/*
 * Holds final references to one layout's views, set once through the protected constructor. They
 * are a nested title-bar binding, two ImageViews, four TextViews and a RecyclerView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySongSheetBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvSheetName;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView tvEdit;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final RecyclerView recycleView;

    /**
     * The order of the eight view parameters matches binding slots 1 to 8, and each one is copied
     * into its same-named field.
     */
    protected ActivitySongSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivCover, TextView tvSheetName, ImageView ivAvatar,
            TextView tvNickname, TextView tvEdit, TextView tvPlayAll, RecyclerView recycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivCover = ivCover;
        this.tvSheetName = tvSheetName;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.tvEdit = tvEdit;
        this.tvPlayAll = tvPlayAll;
        this.recycleView = recycleView;
    }
}
