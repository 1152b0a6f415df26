/*
 * Declares the typed handle for a layout made of a plain View, a TabLayout and a ViewPager2. A
 * subclass fills each final field once through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVideoRingtoneListBinding extends ViewDataBinding {
    @NonNull public final View statusBar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    protected FragmentVideoRingtoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View statusBar, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
