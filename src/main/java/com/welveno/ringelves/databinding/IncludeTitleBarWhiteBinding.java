/*
 * Declares the typed handle for a layout holding five views: one plain View, two ImageViews and
 * two TextViews. Each is a final field set once by the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarWhiteBinding extends ViewDataBinding {
    @NonNull public final View h;
    @NonNull public final ImageView b;
    @NonNull public final TextView g;
    @NonNull public final ImageView c;
    @NonNull public final TextView f;

    /**
     * Parameters come in the order h, b, g, c, f, not alphabetically, and callers must pass them
     * positionally in that order.
     */
    protected IncludeTitleBarWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount, View h,
            ImageView b, TextView g, ImageView c, TextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.h = h;
        this.b = b;
        this.g = g;
        this.c = c;
        this.f = f;
    }
}
