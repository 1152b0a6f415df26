/*
 * Base binding type for a layout with an included title bar, a cover image, a play-all TextView, a
 * SmartRefreshLayout and a RecyclerView. The constructor stores each once in a public final field.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHotSingerListBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivCover;
    @NonNull public final TextView tvPlayAll;
    /**
     * The field has the same simple name as its type, which the file does not import, so the type
     * is written with its full package here and in the constructor.
     */
    @NonNull public final com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected ActivityHotSingerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivCover, TextView tvPlayAll,
            com.scwang.smart.refresh.layout.SmartRefreshLayout SmartRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivCover = ivCover;
        this.tvPlayAll = tvPlayAll;
        this.SmartRefreshLayout = SmartRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
