/*
 * Holds eight views of one layout as final fields: six LinearLayouts, a SmartRefreshLayout and a
 * RecyclerView, assigned once in the constructor from views the subclass has found by id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreeTabRankingBinding extends ViewDataBinding {
    @NonNull public final LinearLayout topBar;
    @NonNull public final LinearLayout tabOne;
    @NonNull public final LinearLayout tabTwo;
    @NonNull public final LinearLayout tabThree;
    @NonNull public final LinearLayout tabFour;
    @NonNull public final LinearLayout tabFive;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * The first six parameters are all LinearLayout, topBar then tabOne to tabFive, so a swapped
     * pair still compiles and binds a tab field to the wrong view.
     */
    protected FragmentFreeTabRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout topBar, LinearLayout tabOne, LinearLayout tabTwo, LinearLayout tabThree, LinearLayout tabFour,
            LinearLayout tabFive, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topBar = topBar;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.tabFour = tabFour;
        this.tabFive = tabFive;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
