/*
 * Keeps typed references to a back image and a save text view for one layout, both set once by the
 * subclass constructor from slots 1 and 2.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentContactUsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView btnSave;

    protected FragmentContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            TextView btnSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.btnSave = btnSave;
    }
}
