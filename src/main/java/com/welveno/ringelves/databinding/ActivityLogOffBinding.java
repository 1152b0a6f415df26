/*
 * Base type exposing the included title bar's binding and one TextView, both set once by the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogOffBinding extends ViewDataBinding {
    /**
     * Binding of the included title bar; the implementation invalidates and rebinds it together
     * with this one.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView logOffTv;

    protected ActivityLogOffBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView logOffTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.logOffTv = logOffTv;
    }
}
