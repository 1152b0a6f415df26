/*
 * Abstract binding for the dialog_create_ring_bell layout with final references to its input field
 * and two shaped buttons. The protected constructor stores them once, and inflate creates an
 * unattached instance through the default binding component.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogCreateRingBellBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;
  @NonNull
  public final ShapeTextView tvCancel;
  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * Views come in as arguments, so the subclass must resolve them before calling this constructor.
   */
  protected DialogCreateRingBellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ShapeTextView tvCancel, ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogCreateRingBellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_create_ring_bell, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
