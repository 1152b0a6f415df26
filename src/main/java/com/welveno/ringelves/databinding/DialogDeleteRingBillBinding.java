/*
 * Abstract binding for the dialog_delete_ring_bill layout, holding its cancel and confirm
 * ShapeTextViews as final fields assigned once in the protected constructor. The static inflate
 * builds the layout unattached from any parent with the default binding component.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogDeleteRingBillBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvCancel;
  @NonNull
  public final ShapeTextView tvConfirm;

  protected DialogDeleteRingBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvCancel, ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogDeleteRingBillBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller places getRoot() itself, because no parent is passed here.
    return inflateInternal(inflater, R.layout.dialog_delete_ring_bill, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
