/*
 * Holds an included title-bar binding, two ImageViews, a SmartRefreshLayout and a RecyclerView as
 * public final fields. The subclass constructor assigns them once from its mapped slots.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
    /**
     * Typed as the title bar's binding because the include is stored as a binding object, not a
     * view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    /**
     * ivBanner and banner are both ImageView, so swapping their slots would not fail a cast; their
     * order must match slots 2 and 3.
     */
    @NonNull public final ImageView ivBanner;
    @NonNull public final ImageView banner;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivBanner, ImageView banner, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        // The observed-field count passes straight to ViewDataBinding; the Impl uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivBanner = ivBanner;
        this.banner = banner;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
