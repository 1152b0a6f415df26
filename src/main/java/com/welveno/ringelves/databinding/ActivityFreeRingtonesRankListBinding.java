/*
 * Holds the typed views of a layout with an included title bar binding, two TextViews, a
 * SmartRefreshLayout and a RecyclerView. Each is final and is assigned once through the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFreeRingtonesRankListBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * The implementation supplies these in slot order 1 to 5, so the parameter order here must
     * stay aligned with its casts. The two TextViews are adjacent and could be swapped without a
     * compile error.
     */
    protected ActivityFreeRingtonesRankListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView tvTitle, TextView tvPlayAll,
            SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvPlayAll = tvPlayAll;
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
