/*
 * Keeps five views of a layout as public final fields. A subclass finds the views and passes them
 * to the constructor, which stores them once; nothing here reads or replaces them afterwards.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so callers get only View methods on it without a cast.
     */
    @NonNull public final View statusBarView;
    @NonNull public final ImageView mustBackAny;
    @NonNull public final TextView mustStateTv;
    @NonNull public final ShapeLinearLayout mustTeenageAny;
    @NonNull public final TextView switchTv;

    protected ActivityTeenageBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView,
            ImageView mustBackAny, TextView mustStateTv, ShapeLinearLayout mustTeenageAny, TextView switchTv) {
        // The superclass must be set up before the view fields are stored, and the field count
        // given here is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.mustBackAny = mustBackAny;
        this.mustStateTv = mustStateTv;
        this.mustTeenageAny = mustTeenageAny;
        this.switchTv = switchTv;
    }
}
