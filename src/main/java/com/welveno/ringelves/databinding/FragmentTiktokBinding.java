/*
 * Exposes a single final, non-null pager reference that the concrete subclass finds and passes in,
 * so callers reach it without a lookup.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentTiktokBinding extends ViewDataBinding {
    @NonNull public final ViewPager2 viewPager;

    protected FragmentTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }
}
