/*
 * Stores five view references for one layout: two text views, two plain views and a pager. The
 * subclass constructor fills them once from slots 1 to 5 in argument order, and nothing here
 * updates them later.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentClassFrtBinding extends ViewDataBinding {
    @NonNull public final TextView c;
    @NonNull public final View a;
    @NonNull public final TextView d;
    @NonNull public final View b;
    @NonNull public final ViewPager2 e;

    protected FragmentClassFrtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView c, View a,
            TextView d, View b, ViewPager2 e) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.a = a;
        this.d = d;
        this.b = b;
        this.e = e;
    }
}
