/*
 * Exposes four row containers and one frame as final, non-null fields, so screen code can attach
 * handlers and content without view lookups. The concrete subclass resolves each view and supplies
 * it through this constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llTeenager;
    @NonNull public final LinearLayout llFeedback;
    @NonNull public final LinearLayout llCustomerService;
    @NonNull public final LinearLayout llAboutUs;
    @NonNull public final FrameLayout adFl;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llTeenager, LinearLayout llFeedback, LinearLayout llCustomerService, LinearLayout llAboutUs,
            FrameLayout adFl) {
        // All four rows share the LinearLayout type, so the subclass must keep the argument order
        // exactly as these parameters are declared.
        super(_bindingComponent, _root, _localFieldCount);
        this.llTeenager = llTeenager;
        this.llFeedback = llFeedback;
        this.llCustomerService = llCustomerService;
        this.llAboutUs = llAboutUs;
        this.adFl = adFl;
    }
}
