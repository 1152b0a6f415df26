/*
 * Declares the cancel and confirm ShapeTextViews of the dialog_logoff layout and inflates that
 * layout. The Impl subclass maps the two buttons and passes them to the protected constructor.
 * inflate and inflateDefault both route to inflateWithComponent, which returns a detached root.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogLogoffBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeTextView tvCancel;
    @NonNull
    public final com.allen.library.shape.ShapeTextView tvConfirm;
    /**
     * The constructor stores the buttons in cancel-then-confirm order, matching the Impl's
     * bindings[1] and bindings[2].
     */
    protected DialogLogoffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView cancelButton
        , com.allen.library.shape.ShapeTextView confirmButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = cancelButton;
        this.tvConfirm = confirmButton;
    }

    @NonNull
    public static DialogLogoffBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the default-component path.
        return inflateDefault(inflater);
    }

    @NonNull
    public static DialogLogoffBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLogoffBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent and attachToParent false leave the root unattached, so the caller must
        // attach getRoot() itself.
        return ViewDataBinding.<DialogLogoffBinding>inflateInternal(inflater, R.layout.dialog_logoff, null, false, component);
    }
}
