/*
 * Lists the typed views of a layout with no includes: a plain View, an ImageView, two EditTexts
 * and a TextView. Each is handed in by the generated subclass and stays fixed from then on.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
    @NonNull public final View vStatusBar;
    @NonNull public final ImageView ivBack;
    @NonNull public final EditText etContent;
    @NonNull public final EditText etContact;
    @NonNull public final TextView btnSubmit;

    /**
     * vStatusBar is typed as View, so callers get only base View methods on it.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar,
            ImageView ivBack, EditText etContent, EditText etContact, TextView btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
        this.etContent = etContent;
        this.etContact = etContact;
        this.btnSubmit = btnSubmit;
    }
}
