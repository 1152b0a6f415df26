/*
 * Declares the typed handle for a layout made of a ProgressBar and a TextView. Both are final
 * fields set once through the protected constructor, so callers reach them directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    @NonNull public final ProgressBar pbLoading;
    @NonNull public final TextView tvLoading;

    protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbLoading, TextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.tvLoading = tvLoading;
    }
}
