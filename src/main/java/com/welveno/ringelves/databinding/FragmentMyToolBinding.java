/*
 * Declares an abstract binding holding eight view references for one layout: a plain View, six
 * LinearLayouts and one FrameLayout. A subclass finds the views and passes them once through the
 * protected constructor. Callers then use the public final fields in place of view lookups, while
 * ViewDataBinding keeps the component, root and observed-field count.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMyToolBinding extends ViewDataBinding {
    @NonNull public final View viewStatusBar;
    @NonNull public final LinearLayout toolGasPrice;
    @NonNull public final LinearLayout toolTranslate;
    @NonNull public final LinearLayout toolZipCode;
    @NonNull public final LinearLayout toolAreaConversion;
    @NonNull public final LinearLayout toolLoan;
    @NonNull public final LinearLayout toolVolumeConversion;
    @NonNull public final FrameLayout flAd;

    /**
     * Each view argument fills the field of the same name. The six LinearLayout parameters sit
     * next to each other, so the subclass must pass them in exactly this order or they will swap
     * without any error.
     */
    protected FragmentMyToolBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewStatusBar,
            LinearLayout toolGasPrice, LinearLayout toolTranslate, LinearLayout toolZipCode,
            LinearLayout toolAreaConversion, LinearLayout toolLoan, LinearLayout toolVolumeConversion,
            FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewStatusBar = viewStatusBar;
        this.toolGasPrice = toolGasPrice;
        this.toolTranslate = toolTranslate;
        this.toolZipCode = toolZipCode;
        this.toolAreaConversion = toolAreaConversion;
        this.toolLoan = toolLoan;
        this.toolVolumeConversion = toolVolumeConversion;
        this.flAd = flAd;
    }
}
