/*
 * Adds a LinearLayout named searchBar to the refresh container and list, giving typed access to
 * three views of one layout, all assigned once by a subclass constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeXreeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout searchBar;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Each view is assigned by position, so the argument order here must match the slot order the
     * subclass reads.
     */
    protected FragmentHomeXreeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout searchBar,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchBar = searchBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
