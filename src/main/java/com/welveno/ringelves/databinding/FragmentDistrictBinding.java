/*
 * Holds final references to six views of a layout: a plain View, two TextViews, an ImageView, a
 * TabLayout and a ViewPager2. All are assigned once by the subclass constructor, and no static
 * inflate helper is declared here.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDistrictBinding extends ViewDataBinding {
    /**
     * Typed as plain View, so the view with that id can be any View subclass without a cast
     * failure.
     */
    @NonNull public final View statusBarView;
    @NonNull public final TextView singerEntry;
    @NonNull public final TextView sceneEntry;
    @NonNull public final ImageView searchButton;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    protected FragmentDistrictBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView,
            TextView singerEntry, TextView sceneEntry, ImageView searchButton, TabLayout tabLayout,
            ViewPager2 viewPager) {
        // Field assignments follow the parameter order, which the subclass feeds from bindings
        // slots 1 to 6.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.singerEntry = singerEntry;
        this.sceneEntry = sceneEntry;
        this.searchButton = searchButton;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
