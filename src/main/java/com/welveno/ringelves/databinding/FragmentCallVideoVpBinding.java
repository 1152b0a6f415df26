/*
 * Holds typed references to a refresh container and a list view for one layout, so callers reach
 * them without lookups. The subclass constructor fills both fields from its slot array, and they
 * stay fixed after that.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCallVideoVpBinding extends ViewDataBinding {
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentCallVideoVpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout smartRefreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.smartRefreshLayout = smartRefreshLayout;
        this.recyclerView = recyclerView;
    }
}
