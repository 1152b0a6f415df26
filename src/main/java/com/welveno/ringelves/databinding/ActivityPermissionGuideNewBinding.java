/*
 * Base type exposing an ImageView and a TextView, both set once by the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionGuideNewBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvTip;

    /**
     * The implementation supplies mapped slot 1 as ivBack and slot 2 as tvTip, in this order.
     */
    protected ActivityPermissionGuideNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, TextView tvTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTip = tvTip;
    }
}
