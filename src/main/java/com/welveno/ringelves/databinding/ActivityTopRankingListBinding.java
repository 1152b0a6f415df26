/*
 * Keeps the views of a list screen as public final fields, set once by the constructor. Alongside
 * an ImageView, a TextView, a SmartRefreshLayout and a RecyclerView, it holds toolbar, which is a
 * nested binding for an included layout rather than a View. Callers reach the included layout's
 * own views through that nested binding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopRankingListBinding extends ViewDataBinding {
    /**
     * A binding object, not a view, so the subclass must forward invalidation and execution to it.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivTopPic;
    @NonNull public final TextView tvPlayAll;
    /**
     * A SmartRefreshLayout from the scwang refresh library.
     */
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final RecyclerView rvRanking;

    protected ActivityTopRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivTopPic, TextView tvPlayAll,
            SmartRefreshLayout smartRefreshLayout, RecyclerView rvRanking) {
        // Java requires this call before any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivTopPic = ivTopPic;
        this.tvPlayAll = tvPlayAll;
        this.smartRefreshLayout = smartRefreshLayout;
        this.rvRanking = rvRanking;
    }
}
