/*
 * Keeps two views of a layout, an ImageView and a TextView, as public final fields set once by the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTikTokBinding extends ViewDataBinding {
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView tvTitle;

    protected ActivityTikTokBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack,
            TextView tvTitle) {
        // The superclass gets the root and field count before the two views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }
}
