/*
 * Inflates the dialog_download_success layout through inflateWithComponent and exposes no child
 * views. Callers reach the layout only through getRoot().
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogDownloadSuccessBinding extends ViewDataBinding {

    /**
     * No view arguments are passed, so the only reference held is the root the superclass keeps.
     */
    protected DialogDownloadSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogDownloadSuccessBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Passes the default component from DataBindingUtil, which is null unless one has been
        // set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogDownloadSuccessBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // With a null parent and no attach, the root comes back detached for the caller to place.
        return ViewDataBinding.<DialogDownloadSuccessBinding>inflateInternal(inflater, R.layout.dialog_download_success, null, false, component);
    }
}
