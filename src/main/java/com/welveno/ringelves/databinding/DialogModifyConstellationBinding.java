/*
 * Holds typed references to the constellation dialog's option wheel and its cancel and confirm
 * text views. The static inflate methods hand the constellation layout to the data binding
 * library. DialogModifyConstellationBindingImpl resolves the three views and passes them through
 * the protected constructor, which stores each one in a final field that callers read directly.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public abstract class DialogModifyConstellationBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout optionWheelLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  protected DialogModifyConstellationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, OptionWheelLayout optionWheelLayout, ShapeTextView tvCancel,
      ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionWheelLayout = optionWheelLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogModifyConstellationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, so a caller needs only a LayoutInflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyConstellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToParent, so the root comes back unattached and the
    // caller adds it to the dialog.
    return ViewDataBinding.<DialogModifyConstellationBinding>inflateInternal(inflater, R.layout.dialog_modify_constellation, null, false, component);
  }
}
