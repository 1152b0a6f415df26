/*
 * Base type exposing a LinearLayout and the included title bar's binding, both set once by the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLocalityBillBinding extends ViewDataBinding {
    @NonNull public final LinearLayout layoutRoot;
    /**
     * Separate binding object for the included title bar; the implementation invalidates, checks
     * and executes it together with its own state.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;

    protected ActivityLocalityBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layoutRoot, IncludeTitleBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
    }
}
