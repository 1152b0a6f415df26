/*
 * Holds typed references to the birthday dialog's date wheel and its cancel and confirm text
 * views. Callers get an instance from the static inflate methods, which pass the birthday layout
 * to the data binding library. The concrete binding class finds the three views and passes them to
 * the protected constructor, which stores them in final fields.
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
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public abstract class DialogModifyBirthdayBinding extends ViewDataBinding {
  @NonNull
  public final DateWheelLayout dateWheelLayout;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvConfirm;

  protected DialogModifyBirthdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateWheelLayout dateWheelLayout, ShapeTextView tvCancel, ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateWheelLayout = dateWheelLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogModifyBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent set to false, so the returned root view is
    // detached and the caller must place it in a dialog or parent itself.
    return ViewDataBinding.<DialogModifyBirthdayBinding>inflateInternal(inflater, R.layout.dialog_modify_birthday, null, false, component);
  }
}
