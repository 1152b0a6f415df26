/*
 * Gives typed, final, non-null references to a tab strip, a refresh container and a list. The
 * concrete subclass finds the three views and passes them in this constructor's order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentShowRankBinding extends ViewDataBinding {
    @NonNull public final TabLayout tabLayout;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentShowRankBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        // The base constructor receives root, component and field count before the view fields are
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
