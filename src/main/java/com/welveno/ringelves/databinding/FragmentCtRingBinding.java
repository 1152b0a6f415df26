/*
 * Stores nine view references for one layout: a plain view, a linear container, six images and a
 * frame container. The subclass constructor fills them once.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCtRingBinding extends ViewDataBinding {
    @NonNull public final View k;
    @NonNull public final LinearLayout j;
    @NonNull public final ImageView d;
    @NonNull public final ImageView e;
    @NonNull public final ImageView f;
    @NonNull public final ImageView g;
    @NonNull public final ImageView h;
    @NonNull public final ImageView i;
    @NonNull public final FrameLayout a;

    /**
     * Parameter order follows slots 1 to 9 of the subclass's id table, not the order the fields
     * are declared in. Because six image parameters sit side by side, a slip in their order would
     * still compile.
     */
    protected FragmentCtRingBinding(Object _bindingComponent, View _root, int _localFieldCount, View k, LinearLayout j,
            ImageView d, ImageView e, ImageView f, ImageView g, ImageView h, ImageView i, FrameLayout a) {
        super(_bindingComponent, _root, _localFieldCount);
        this.k = k;
        this.j = j;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.a = a;
    }
}
