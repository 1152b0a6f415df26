/*
 * Holds an ImageView and a RecyclerView as public final fields, assigned once by the subclass
 * constructor in parameter order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySceneDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBg;
    @NonNull public final RecyclerView recyclerView;

    protected ActivitySceneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg,
            RecyclerView recyclerView) {
        // The observed-field count comes from the Impl, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.recyclerView = recyclerView;
    }
}
