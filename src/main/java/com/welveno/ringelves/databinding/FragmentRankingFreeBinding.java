/*
 * Abstract binding that exposes four views of a ranking layout as final fields: a title bar, a
 * pull-to-refresh container, its list and a frame for nested content. Subclasses supply the views
 * already found in the inflated tree.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRankingFreeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FrameLayout fragmentContainer;

    /**
     * Each view is stored as passed, with no null check, so callers must supply views that exist
     * in the layout.
     */
    protected FragmentRankingFreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout titleBar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
            FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.fragmentContainer = fragmentContainer;
    }
}
