/*
 * Holds typed references to the sex picker dialog's option wheel and its cancel and confirm views.
 * The static inflate methods pass the sex dialog layout to the data binding library, and
 * DialogModifySexBindingImpl supplies the views to the protected constructor.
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
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public abstract class DialogModifySexBinding extends ViewDataBinding {
  @NonNull
  public final OptionWheelLayout optionWheelLayout;

  /**
   * Typed as a plain TextView here, while the other picker dialogs use ShapeTextView for cancel
   * and confirm.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  protected DialogModifySexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OptionWheelLayout optionWheelLayout, TextView tvCancel, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionWheelLayout = optionWheelLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogModifySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag leave the root detached for the caller to add.
    return ViewDataBinding.<DialogModifySexBinding>inflateInternal(inflater, R.layout.dialog_modify_sex, null, false, component);
  }
}
