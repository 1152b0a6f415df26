/*
 * Declares the cancel and confirm ShapeTextViews and the title TextView of the dialog_logoff_new
 * layout, and inflates that layout. The Impl subclass maps them by id and passes them through the
 * protected constructor. inflateDefault feeds inflateWithComponent, which inflates with no parent.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogLogoffNewBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeTextView cancelButton;
    @NonNull
    public final com.allen.library.shape.ShapeTextView confirmButton;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Views arrive in cancel, confirm, title order. The Impl casts its slots 2, 3 and 1 to match.
     */
    protected DialogLogoffNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView cancelButton
        , com.allen.library.shape.ShapeTextView confirmButton
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so it keeps the view mapped at construction.
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

    @NonNull
    public static DialogLogoffNewBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Passes the default component, which is null unless one has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLogoffNewBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent and false attach flag return the root detached for the caller to place.
        return ViewDataBinding.<DialogLogoffNewBinding>inflateInternal(inflater, R.layout.dialog_logoff_new, null, false, component);
    }
}
