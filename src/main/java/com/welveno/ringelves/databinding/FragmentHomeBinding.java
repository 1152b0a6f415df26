/*
 * Abstract holder for seven views of a home layout, passed in by a subclass and stored once in
 * final fields; it adds no behavior beyond ViewDataBinding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final LinearLayout searchBar;
    @NonNull public final ImageView ivRed;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final RecyclerView rvRecommend;
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final FrameLayout fragmentContainer;

    /**
     * Arguments must arrive in declaration order; the subclass casts array slots 1 to 7 into these
     * positions.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout titleBar,
            LinearLayout searchBar, ImageView ivRed, TabLayout tabLayout, RecyclerView rvRecommend, ViewPager2 viewPager,
            FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.searchBar = searchBar;
        this.ivRed = ivRed;
        this.tabLayout = tabLayout;
        this.rvRecommend = rvRecommend;
        this.viewPager = viewPager;
        this.fragmentContainer = fragmentContainer;
    }
}
