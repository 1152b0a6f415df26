/*
 * Declares the center ShapeLinearLayout, cancel ShapeTextView and content TextView of the
 * dialog_feedback_success layout, and inflates that layout. The Impl subclass finds those views by
 * id and passes them in through the protected constructor. Both inflate helpers end in
 * inflateWithComponent with no parent.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogFeedbackSuccessBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout centerLayout;
    @NonNull
    public final com.allen.library.shape.ShapeTextView cancelButton;
    @NonNull
    public final TextView contentText;
    /**
     * Parameters arrive in center, cancel, content order. The Impl must cast and pass its bindings
     * slots in this same order.
     */
    protected DialogFeedbackSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeLinearLayout centerLayout
        , com.allen.library.shape.ShapeTextView cancelButton
        , TextView contentText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set only here, so it keeps the view mapped at construction.
        this.centerLayout = centerLayout;
        this.cancelButton = cancelButton;
        this.contentText = contentText;
    }

    @NonNull
    public static DialogFeedbackSuccessBinding inflateDefault(
        @NonNull LayoutInflater inflater
        ) {
        // Uses the app-wide default component, which is null unless one has been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogFeedbackSuccessBinding inflateWithComponent(
        @NonNull LayoutInflater inflater
        , @Nullable Object component) {
        // The null parent and false attach flag return the inflated root unattached.
        return ViewDataBinding.<DialogFeedbackSuccessBinding>inflateInternal(inflater, R.layout.dialog_feedback_success, null, false, component);
    }
}
