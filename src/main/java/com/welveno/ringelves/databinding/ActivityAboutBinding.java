/*
 * Holds the views of one bound layout: e, the included white title bar binding, and the TextViews
 * g, f, c, d and b, each final and set once. The constructor's parameter order has to match the
 * slot casts in ActivityAboutBindingImpl, or a view would be stored in the wrong field.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding e;
    @NonNull public final TextView g;
    @NonNull public final TextView f;
    @NonNull public final TextView c;
    @NonNull public final TextView d;
    @NonNull public final TextView b;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding e, TextView g, TextView f, TextView c, TextView d, TextView b) {
        super(_bindingComponent, _root, _localFieldCount);
        this.e = e;
        this.g = g;
        this.f = f;
        this.c = c;
        this.d = d;
        this.b = b;
    }
}
