/*
 * Base binding type for a layout with an included title bar, a TabLayout, a play-all TextView and
 * a ViewPager2. The constructor stores each once in a public final field.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityHomeRankingBinding extends ViewDataBinding {
    /**
     * The title bar arrives as its own binding object, not as a view.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final ViewPager2 viewPager;

    protected ActivityHomeRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TabLayout tabLayout, TextView tvPlayAll, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.tvPlayAll = tvPlayAll;
        this.viewPager = viewPager;
    }
}
