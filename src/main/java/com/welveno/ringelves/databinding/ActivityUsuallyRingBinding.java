/*
 * Keeps the views of a list screen as public final fields, assigned once in the constructor.
 * toolbar is a nested binding for an included title-bar layout, while the other three are views: a
 * TextView, a SmartRefreshLayout and a RecyclerView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUsuallyRingBinding extends ViewDataBinding {
    /**
     * A binding object, so subclasses forward rebind calls to it instead of treating it as a view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected ActivityUsuallyRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView tvPlayAll, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        // The superclass is initialised first, then the four references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvPlayAll = tvPlayAll;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
