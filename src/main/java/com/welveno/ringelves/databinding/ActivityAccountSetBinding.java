package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the account-set layout, fixed at construction. b holds the included white title bar,
 * whose bindings this one drives.
 */
public abstract class ActivityAccountSetBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding b;
    @NonNull public final TextView a;
    @NonNull public final TextView c;

    protected ActivityAccountSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding b, TextView a, TextView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = b;
        this.a = a;
        this.c = c;
    }
}
