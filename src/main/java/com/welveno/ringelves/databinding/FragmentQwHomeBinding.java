/*
 * Declares an abstract binding holding twelve view references for one layout, including a
 * SmartRefreshLayout, a Banner, a FrameLayout and two RecyclerViews alongside plain Views and
 * TextViews. A subclass locates the views and supplies them once through the protected
 * constructor, and callers then reach them as public final fields. ViewDataBinding receives the
 * binding component, root view and observed-field count from the first three arguments.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentQwHomeBinding extends ViewDataBinding {
    @NonNull public final View statusBarView;
    @NonNull public final LinearLayout llSearch;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final Banner banner;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView tvRmly;
    @NonNull public final View viewRmly;
    @NonNull public final TextView tvSply;
    @NonNull public final View viewSply;
    @NonNull public final TextView tvRdpxAll;
    @NonNull public final RecyclerView recyclerRm;
    @NonNull public final RecyclerView recyclerSp;

    /**
     * Parameter positions must match the subclass's cast order for slots 1 to 12. Adjacent pairs
     * of the same type, such as the two RecyclerViews, would swap silently if reordered, while a
     * type mismatch would throw ClassCastException.
     */
    protected FragmentQwHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView,
            LinearLayout llSearch, SmartRefreshLayout refreshLayout, Banner banner, FrameLayout adContainer,
            TextView tvRmly, View viewRmly, TextView tvSply, View viewSply, TextView tvRdpxAll, RecyclerView recyclerRm,
            RecyclerView recyclerSp) {
        // Runs first, so base state exists before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.llSearch = llSearch;
        this.refreshLayout = refreshLayout;
        this.banner = banner;
        this.adContainer = adContainer;
        this.tvRmly = tvRmly;
        this.viewRmly = viewRmly;
        this.tvSply = tvSply;
        this.viewSply = viewSply;
        this.tvRdpxAll = tvRdpxAll;
        this.recyclerRm = recyclerRm;
        this.recyclerSp = recyclerSp;
    }
}
