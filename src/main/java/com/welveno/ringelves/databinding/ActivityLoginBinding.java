/*
 * Base type exposing the included title bar's binding and three TextViews, all set once by the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView btSmsLogin;
    @NonNull public final TextView btWxLogin;
    @NonNull public final TextView tvAgreement;

    /**
     * The implementation passes mapped slots 1 to 4 in this parameter order. The three TextViews
     * share a type, so swapping two would still compile but bind the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView btSmsLogin, TextView btWxLogin, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.btSmsLogin = btSmsLogin;
        this.btWxLogin = btWxLogin;
        this.tvAgreement = tvAgreement;
    }
}
