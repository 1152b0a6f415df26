/*
 * Holds typed references to the rename dialog's text input and its cancel and confirm text views.
 * The static inflate methods pass the ring bill name layout to the data binding library.
 * DialogModifyRingBillNameBindingImpl resolves the views and calls the protected constructor,
 * which stores them in final fields.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogModifyRingBillNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  protected DialogModifyRingBillNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText etInput, ShapeTextView tvCancel,
      ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    // The etInput argument is stored as etName, so callers reading etName get the view with id
    // et_input.
    this.etName = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogModifyRingBillNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component so that callers need only an inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyRingBillNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the returned root.
    return ViewDataBinding.<DialogModifyRingBillNameBinding>inflateInternal(inflater, R.layout.dialog_modify_ring_bill_name, null, false, component);
  }
}
