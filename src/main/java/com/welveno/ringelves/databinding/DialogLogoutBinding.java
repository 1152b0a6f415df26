/*
 * Declares the cancel and confirm ShapeTextViews of the dialog_logout layout and inflates that
 * layout. The Impl subclass finds the two buttons and hands them to the protected constructor.
 * inflate and inflateDefault both end in inflateWithComponent, which returns a detached root.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogLogoutBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeTextView tvCancel;
    @NonNull
    public final com.allen.library.shape.ShapeTextView tvConfirm;
    /**
     * The buttons are stored in cancel-then-confirm order, matching the Impl's bindings[1] and
     * bindings[2].
     */
    protected DialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView cancelButton
        , com.allen.library.shape.ShapeTextView confirmButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = cancelButton;
        this.tvConfirm = confirmButton;
    }

    @NonNull
    public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for the default-component path.
        return inflateDefault(inflater);
    }

    @NonNull
    public static DialogLogoutBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Uses the app-wide default component from DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogLogoutBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent and attachToParent false leave the root unattached, so the caller must
        // place getRoot() itself.
        return ViewDataBinding.<DialogLogoutBinding>inflateInternal(inflater, R.layout.dialog_logout, null, false, component);
    }
}
