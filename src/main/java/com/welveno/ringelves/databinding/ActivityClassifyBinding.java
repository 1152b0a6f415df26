/*
 * Holds only titleBar, the included title bar binding of this layout, final and set once in the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding titleBar;

    protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
