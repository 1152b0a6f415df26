/*
 * Holds the views of one bound layout: the included title bar binding toolbar, the EditTexts
 * etPhone and etCode, and the TextViews tvCode and tvConfirm. Each is final, set once, and passed
 * in the order of slots 1 to 5 used by ActivityCheckMobileBindingImpl.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckMobileBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final EditText etPhone;
    @NonNull public final EditText etCode;
    @NonNull public final TextView tvCode;
    @NonNull public final TextView tvConfirm;

    protected ActivityCheckMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, EditText etPhone, EditText etCode, TextView tvCode, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvCode = tvCode;
        this.tvConfirm = tvConfirm;
    }
}
