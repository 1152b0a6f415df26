/*
 * Keeps final references to one layout's views, filled once through the protected constructor.
 * They are a nested white title-bar binding, two EditTexts, two ImageViews and a TextView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding f;
    @NonNull public final EditText b;
    @NonNull public final ImageView d;
    @NonNull public final EditText c;
    @NonNull public final ImageView e;
    @NonNull public final TextView a;

    /**
     * Arguments arrive in binding-slot order rather than field-name order, and each is stored
     * unchanged in the same-named field.
     */
    protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding f, EditText b, ImageView d, EditText c, ImageView e, TextView a) {
        super(_bindingComponent, _root, _localFieldCount);
        this.f = f;
        this.b = b;
        this.d = d;
        this.c = c;
        this.e = e;
        this.a = a;
    }
}
