/*
 * Base binding type for a layout with a TabLayout and a ViewPager2 below an included title bar.
 * Each is a public final field set once by the subclass constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFtClassifyBinding extends ViewDataBinding {
    /**
     * Declared as LinearLayout; the view mapped to this slot is cast to that type.
     */
    @NonNull public final LinearLayout constraintLayout;
    @NonNull public final IncludeTitleBarBinding top;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    protected ActivityFtClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout constraintLayout, IncludeTitleBarBinding top, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.top = top;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
