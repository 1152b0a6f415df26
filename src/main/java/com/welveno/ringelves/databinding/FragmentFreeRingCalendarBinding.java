/*
 * Holds final references to a plain View and a FrameLayout from one layout; the subclass finds
 * both by id and passes them in once at construction, after which they never change.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFreeRingCalendarBinding extends ViewDataBinding {
    @NonNull public final View vStatusBar;
    @NonNull public final FrameLayout flAd;

    protected FragmentFreeRingCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View vStatusBar, FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.flAd = flAd;
    }
}
