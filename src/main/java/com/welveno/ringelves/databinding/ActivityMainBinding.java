/*
 * Base type exposing a ViewPager2 and a LinearLayout, both set once by the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull public final ViewPager2 viewPager;
    @NonNull public final LinearLayout tabContainer;

    /**
     * The implementation supplies mapped slot 1 as viewPager and slot 2 as tabContainer, in this
     * parameter order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager,
            LinearLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabContainer = tabContainer;
    }
}
