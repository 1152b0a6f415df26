/*
 * Holds final references to the views of one layout, so callers can use them without lookups by
 * id. A concrete subclass finds the views and hands them to the protected constructor once. There
 * are twelve references: one nested title-bar binding, seven LinearLayouts, three SwitchCompat
 * toggles and one TextView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding o;
    @NonNull public final LinearLayout c;
    @NonNull public final LinearLayout d;
    @NonNull public final SwitchCompat l;
    @NonNull public final LinearLayout h;
    @NonNull public final SwitchCompat m;
    @NonNull public final LinearLayout k;
    @NonNull public final SwitchCompat n;
    @NonNull public final LinearLayout e;
    @NonNull public final LinearLayout g;
    @NonNull public final LinearLayout b;
    @NonNull public final TextView p;

    /**
     * The first three arguments go straight to ViewDataBinding. Each view argument is then stored
     * unchanged in the field of the same name, and none is checked for null here, so the caller
     * must supply every one.
     */
    protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding o, LinearLayout c, LinearLayout d, SwitchCompat l, LinearLayout h,
            SwitchCompat m, LinearLayout k, SwitchCompat n, LinearLayout e, LinearLayout g, LinearLayout b, TextView p) {
        super(_bindingComponent, _root, _localFieldCount);
        this.o = o;
        this.c = c;
        this.d = d;
        this.l = l;
        this.h = h;
        this.m = m;
        this.k = k;
        this.n = n;
        this.e = e;
        this.g = g;
        this.b = b;
        this.p = p;
    }
}
