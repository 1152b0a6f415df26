/*
 * Declares the cancel and confirm ShapeTextViews of the dialog_delete_search_history layout and
 * inflates that layout. The Impl subclass maps the views and supplies them through the protected
 * constructor. inflate and inflateDefault both funnel into inflateWithComponent, which hands back
 * a detached root.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogDeleteSearchHistoryBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeTextView tvCancel;
    @NonNull
    public final com.allen.library.shape.ShapeTextView tvConfirm;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     * The two buttons arrive in cancel-then-confirm order.
     */
    protected DialogDeleteSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeTextView cancelButton
        , com.allen.library.shape.ShapeTextView confirmButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = cancelButton;
        this.tvConfirm = confirmButton;
    }

    @NonNull
    public static DialogDeleteSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand that uses the default component.
        return inflateDefault(inflater);
    }

    @NonNull
    public static DialogDeleteSearchHistoryBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Uses the app-wide DataBindingComponent from DataBindingUtil, which is null unless one
        // has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDeleteSearchHistoryBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // A null parent with attachToParent false returns the root unattached. The caller must add
        // getRoot() to a window or view itself.
        return ViewDataBinding.<DialogDeleteSearchHistoryBinding>inflateInternal(inflater, R.layout.dialog_delete_search_history, null, false, component);
    }
}
