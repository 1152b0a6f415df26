/*
 * Holds final references to a TextView, a SmartRefreshLayout and two RecyclerViews, stored once by
 * the subclass constructor. recycleView and recyclerView are separate fields bound to the ids
 * recycle_view and recycler_view.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFavoriteRingBinding extends ViewDataBinding {
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * Not the same view as recyclerView below; each comes from its own id and slot (3 and 4).
     */
    @NonNull public final RecyclerView recycleView;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentFavoriteRingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPlayAll,
            SmartRefreshLayout refreshLayout, RecyclerView recycleView, RecyclerView recyclerView) {
        // Argument order matches bindings slots 1 to 4. Swapping the two RecyclerView arguments
        // would compile but exchange the views.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPlayAll = tvPlayAll;
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        this.recyclerView = recyclerView;
    }
}
