/*
 * Holds two views of a bound layout, the status bar View and the back ImageView, with no included
 * binding; both are final and set once in the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCallPreviewBinding extends ViewDataBinding {
    @NonNull public final View vStatusBar;
    @NonNull public final ImageView ivBack;

    protected ActivityCallPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar,
            ImageView ivBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
    }
}
