/*
 * Abstract holder for twenty-nine views of a home layout: a status view, a search text, an image,
 * six lettered groups A to F, and a list plus a pager. A subclass supplies every view through the
 * constructor, which stores each in a final field; the class adds no behavior of its own.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentHomeDiffBinding extends ViewDataBinding {
    /**
     * statusStyle is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull public final View statusStyle;
    @NonNull public final TextView tvSearch;
    @NonNull public final ImageView ivRed;
    /**
     * Each letter A to F repeats the same four views in order: a RelativeLayout, a FrameLayout, an
     * ImageView and a TextView; adding a seventh group means four new fields, four constructor
     * parameters and four table slots in the subclass.
     */
    @NonNull public final RelativeLayout rlA;
    @NonNull public final FrameLayout flInnerA;
    @NonNull public final ImageView tabA;
    @NonNull public final TextView tabTvA;
    @NonNull public final RelativeLayout rlB;
    @NonNull public final FrameLayout flInnerB;
    @NonNull public final ImageView tabB;
    @NonNull public final TextView tabTvB;
    @NonNull public final RelativeLayout rlC;
    @NonNull public final FrameLayout flInnerC;
    @NonNull public final ImageView tabC;
    @NonNull public final TextView tabTvC;
    @NonNull public final RelativeLayout rlD;
    @NonNull public final FrameLayout flInnerD;
    @NonNull public final ImageView tabD;
    @NonNull public final TextView tabTvD;
    @NonNull public final RelativeLayout rlE;
    @NonNull public final FrameLayout flInnerE;
    @NonNull public final ImageView tabE;
    @NonNull public final TextView tabTvE;
    @NonNull public final RelativeLayout rlF;
    @NonNull public final FrameLayout flInnerF;
    @NonNull public final ImageView tabF;
    @NonNull public final TextView tabTvF;
    /**
     * recommendList and vpHome come last, taking slots 28 and 29 in the subclass table.
     */
    @NonNull public final RecyclerView recommendList;
    @NonNull public final ViewPager2 vpHome;

    /**
     * Thirty-two parameters in all: the three ViewDataBinding arguments, then the twenty-nine
     * views in field order; the subclass fills them from array slots 1 to 29.
     */
    protected FragmentHomeDiffBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusStyle,
            TextView tvSearch, ImageView ivRed, RelativeLayout rlA, FrameLayout flInnerA, ImageView tabA,
            TextView tabTvA, RelativeLayout rlB, FrameLayout flInnerB, ImageView tabB, TextView tabTvB,
            RelativeLayout rlC, FrameLayout flInnerC, ImageView tabC, TextView tabTvC, RelativeLayout rlD,
            FrameLayout flInnerD, ImageView tabD, TextView tabTvD, RelativeLayout rlE, FrameLayout flInnerE,
            ImageView tabE, TextView tabTvE, RelativeLayout rlF, FrameLayout flInnerF, ImageView tabF, TextView tabTvF,
            RecyclerView recommendList, ViewPager2 vpHome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusStyle = statusStyle;
        this.tvSearch = tvSearch;
        this.ivRed = ivRed;
        this.rlA = rlA;
        this.flInnerA = flInnerA;
        this.tabA = tabA;
        this.tabTvA = tabTvA;
        this.rlB = rlB;
        this.flInnerB = flInnerB;
        this.tabB = tabB;
        this.tabTvB = tabTvB;
        this.rlC = rlC;
        this.flInnerC = flInnerC;
        this.tabC = tabC;
        this.tabTvC = tabTvC;
        this.rlD = rlD;
        this.flInnerD = flInnerD;
        this.tabD = tabD;
        this.tabTvD = tabTvD;
        this.rlE = rlE;
        this.flInnerE = flInnerE;
        this.tabE = tabE;
        this.tabTvE = tabTvE;
        this.rlF = rlF;
        this.flInnerF = flInnerF;
        this.tabF = tabF;
        this.tabTvF = tabTvF;
        this.recommendList = recommendList;
        this.vpHome = vpHome;
    }
}
