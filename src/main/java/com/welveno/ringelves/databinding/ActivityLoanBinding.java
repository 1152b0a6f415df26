/*
 * Base binding type for a layout whose only exposed view is the ImageView ivBack, stored once from
 * the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoanBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;

    protected ActivityLoanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
    }
}
