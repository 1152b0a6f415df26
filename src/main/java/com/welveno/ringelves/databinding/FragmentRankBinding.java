/*
 * Declares an abstract binding holding seven view references for one layout: three LinearLayouts,
 * each followed by a plain View, and a ViewPager2. A subclass finds the views and hands them to
 * the protected constructor once. After that they are read as public final fields, and
 * ViewDataBinding keeps the component, root and field count.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentRankBinding extends ViewDataBinding {
    @NonNull public final LinearLayout tabFirst;
    @NonNull public final View indicatorFirst;
    @NonNull public final LinearLayout tabSecond;
    @NonNull public final View indicatorSecond;
    @NonNull public final LinearLayout tabThird;
    @NonNull public final View indicatorThird;
    @NonNull public final ViewPager2 viewPager;

    /**
     * The LinearLayout and View parameters alternate. The subclass casts slots 1 to 7 in exactly
     * this sequence, so any reordering must change both sides together.
     */
    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tabFirst,
            View indicatorFirst, LinearLayout tabSecond, View indicatorSecond, LinearLayout tabThird,
            View indicatorThird, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFirst = tabFirst;
        this.indicatorFirst = indicatorFirst;
        this.tabSecond = tabSecond;
        this.indicatorSecond = indicatorSecond;
        this.tabThird = tabThird;
        this.indicatorThird = indicatorThird;
        this.viewPager = viewPager;
    }
}
