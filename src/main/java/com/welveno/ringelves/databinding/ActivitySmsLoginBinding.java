/*
 * Holds final references to one layout's views, filled once through the protected constructor.
 * They are a nested title-bar binding, two EditTexts, a TextView, a ShapeTextView and another
 * TextView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivitySmsLoginBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final EditText etPhone;
    @NonNull public final EditText etCode;
    @NonNull public final TextView tvSendSms;
    @NonNull public final ShapeTextView btnLogin;
    @NonNull public final TextView tvAgreement;

    /**
     * btnLogin is a ShapeTextView, so the subclass cast for its slot must use that type or the
     * constructor call fails.
     */
    protected ActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, EditText etPhone, EditText etCode, TextView tvSendSms,
            ShapeTextView btnLogin, TextView tvAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvSendSms = tvSendSms;
        this.btnLogin = btnLogin;
        this.tvAgreement = tvAgreement;
    }
}
