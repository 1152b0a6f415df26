/*
 * Keeps final, non-null references to six views of one layout, typed as a plain View, four
 * LinearLayouts and a FrameLayout. The concrete subclass supplies them through the constructor in
 * the order m, d, a, b, c, f.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTabToolsBinding extends ViewDataBinding {
    /**
     * This field is declared as a plain View, so any subclass-specific call needs a cast.
     */
    @NonNull public final View m;
    @NonNull public final LinearLayout d;
    @NonNull public final LinearLayout a;
    @NonNull public final LinearLayout b;
    @NonNull public final LinearLayout c;
    @NonNull public final FrameLayout f;

    protected FragmentTabToolsBinding(Object _bindingComponent, View _root, int _localFieldCount, View m, LinearLayout d,
            LinearLayout a, LinearLayout b, LinearLayout c, FrameLayout f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.m = m;
        this.d = d;
        this.a = a;
        this.b = b;
        this.c = c;
        this.f = f;
    }
}
