/*
 * Abstract binding for the call video fragment layout. It exposes the title bar LinearLayout, a
 * TabLayout, a search ImageView and a ViewPager2 as non-null fields.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCallVideoBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBarView;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ImageView searchView;
    @NonNull public final ViewPager2 viewPager;

    /**
     * The parameter types all differ, so swapped arguments of these declared types would not
     * compile.
     */
    protected FragmentCallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout titleBarView, TabLayout tabLayout, ImageView searchView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarView = titleBarView;
        this.tabLayout = tabLayout;
        this.searchView = searchView;
        this.viewPager = viewPager;
    }
}
