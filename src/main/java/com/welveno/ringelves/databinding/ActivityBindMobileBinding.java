/*
 * Holds the views of one bound layout: the included white title bar binding d, the EditTexts c and
 * b, and the TextViews e and a, all final. The constructor order follows slots 1 to 5 of the array
 * that ActivityBindMobileBindingImpl casts.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBindMobileBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding d;
    @NonNull public final EditText c;
    @NonNull public final EditText b;
    @NonNull public final TextView e;
    @NonNull public final TextView a;

    protected ActivityBindMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding d, EditText c, EditText b, TextView e, TextView a) {
        super(_bindingComponent, _root, _localFieldCount);
        this.d = d;
        this.c = c;
        this.b = b;
        this.e = e;
        this.a = a;
    }
}
