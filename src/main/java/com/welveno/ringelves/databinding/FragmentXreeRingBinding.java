/*
 * Declares the typed handle for a layout of a plain View, a LinearLayout, two RecyclerViews and a
 * SmartRefreshLayout. A subclass sets each final field once through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentXreeRingBinding extends ViewDataBinding {
    @NonNull public final View statusBar;
    @NonNull public final LinearLayout llSearch;
    @NonNull public final RecyclerView rvTitle;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvRing;

    /**
     * The subclass passes arguments by position, so swapping rvTitle and rvRing, both
     * RecyclerView, would still compile but wire each field to the other view.
     */
    protected FragmentXreeRingBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar,
            LinearLayout llSearch, RecyclerView rvTitle, SmartRefreshLayout refreshLayout, RecyclerView rvRing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.llSearch = llSearch;
        this.rvTitle = rvTitle;
        this.refreshLayout = refreshLayout;
        this.rvRing = rvRing;
    }
}
