/*
 * Abstract binding for the dialog_agreement_member layout, exposing its text view and two shaped
 * buttons as final fields. A static factory inflates the layout unattached, and the implementation
 * fills the fields from the mapped view array.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogAgreementMemberBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;
  @NonNull
  public final ShapeTextView tvCancel;
  @NonNull
  public final ShapeTextView tvConfirm;

  protected DialogAgreementMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, ShapeTextView tvCancel, ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogAgreementMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds the root to its dialog or
    // container.
    return inflateInternal(inflater, R.layout.dialog_agreement_member, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
