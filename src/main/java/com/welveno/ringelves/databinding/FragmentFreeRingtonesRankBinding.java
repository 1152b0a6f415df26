/*
 * Holds fourteen final view references under single-letter names: one View, six LinearLayouts, six
 * TextViews and one FrameLayout. The subclass finds each view by id and sets the field once
 * through the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFreeRingtonesRankBinding extends ViewDataBinding {
    @NonNull public final View j;
    @NonNull public final LinearLayout d;
    @NonNull public final TextView k;
    @NonNull public final LinearLayout e;
    @NonNull public final TextView l;
    @NonNull public final LinearLayout f;
    @NonNull public final TextView m;
    @NonNull public final LinearLayout g;
    @NonNull public final TextView n;
    @NonNull public final LinearLayout i;
    @NonNull public final TextView o;
    @NonNull public final TextView p;
    @NonNull public final FrameLayout a;
    @NonNull public final LinearLayout h;

    /**
     * Parameters alternate LinearLayout and TextView from d through o, then p, a and h follow;
     * since most share a type, position is the only thing matching each argument to its field.
     */
    protected FragmentFreeRingtonesRankBinding(Object _bindingComponent, View _root, int _localFieldCount, View j,
            LinearLayout d, TextView k, LinearLayout e, TextView l, LinearLayout f, TextView m, LinearLayout g,
            TextView n, LinearLayout i, TextView o, TextView p, FrameLayout a, LinearLayout h) {
        super(_bindingComponent, _root, _localFieldCount);
        this.j = j;
        this.d = d;
        this.k = k;
        this.e = e;
        this.l = l;
        this.f = f;
        this.m = m;
        this.g = g;
        this.n = n;
        this.i = i;
        this.o = o;
        this.p = p;
        this.a = a;
        this.h = h;
    }
}
