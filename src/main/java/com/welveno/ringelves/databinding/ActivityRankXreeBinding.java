/*
 * Holds an included title-bar binding under toolbar, six LinearLayouts and a FrameLayout as public
 * final fields. The subclass constructor assigns each from its mapped slot.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRankXreeBinding extends ViewDataBinding {
    /**
     * This is a binding for the included title bar, not a View; its own views are reached through
     * it.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    /**
     * The parameter order is positional, not numeric: cl8 comes third and cl4 fourth. The Impl
     * passes slots 2 to 7 in this same order, so reordering parameters would swap layouts.
     */
    @NonNull public final LinearLayout cl2;
    @NonNull public final LinearLayout cl3;
    @NonNull public final LinearLayout cl8;
    @NonNull public final LinearLayout cl4;
    @NonNull public final LinearLayout cl6;
    @NonNull public final LinearLayout cl7;
    @NonNull public final FrameLayout flAd;

    protected ActivityRankXreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, LinearLayout cl2, LinearLayout cl3, LinearLayout cl8, LinearLayout cl4,
            LinearLayout cl6, LinearLayout cl7, FrameLayout flAd) {
        // Forwards the observed-field count; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.cl8 = cl8;
        this.cl4 = cl4;
        this.cl6 = cl6;
        this.cl7 = cl7;
        this.flAd = flAd;
    }
}
