/*
 * Exposes only the binding of a nested title bar, named top, which a subclass supplies once in the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySingerWorksBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding top;

    protected ActivitySingerWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding top) {
        super(_bindingComponent, _root, _localFieldCount);
        this.top = top;
    }
}
