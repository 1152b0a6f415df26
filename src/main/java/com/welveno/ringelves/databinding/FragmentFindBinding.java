/*
 * Holds twelve final view references with single-letter names: one LinearLayout, four TextViews,
 * one ImageView, two FrameLayouts and four RecyclerViews. The subclass constructor assigns each
 * one once. Only the declared types show what each field holds.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull public final LinearLayout m;
    @NonNull public final TextView k;
    @NonNull public final ImageView l;
    @NonNull public final TextView d;
    @NonNull public final TextView e;
    @NonNull public final TextView f;
    @NonNull public final FrameLayout c;
    @NonNull public final RecyclerView h;
    @NonNull public final RecyclerView i;
    @NonNull public final FrameLayout b;
    @NonNull public final RecyclerView j;
    @NonNull public final RecyclerView g;

    /**
     * Parameters run m, k, l, d, e, f, c, h, i, b, j, g, matching bindings slots 1 to 12 in the
     * subclass. Many share a type, so a misordered argument compiles and binds the wrong view.
     */
    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout m, TextView k,
            ImageView l, TextView d, TextView e, TextView f, FrameLayout c, RecyclerView h, RecyclerView i,
            FrameLayout b, RecyclerView j, RecyclerView g) {
        // Each field takes the parameter of the same name, so field order does not depend on
        // parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.m = m;
        this.k = k;
        this.l = l;
        this.d = d;
        this.e = e;
        this.f = f;
        this.c = c;
        this.h = h;
        this.i = i;
        this.b = b;
        this.j = j;
        this.g = g;
    }
}
