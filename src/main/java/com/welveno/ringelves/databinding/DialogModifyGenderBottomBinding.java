/*
 * Holds typed references to the gender bottom sheet's male and female text views and its cancel
 * button. The static inflate methods pass the gender bottom layout to the data binding library.
 * DialogModifyGenderBottomBindingImpl locates the three views and hands them to the protected
 * constructor in the order cancel, female, male.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogModifyGenderBottomBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvFemale;

  @NonNull
  public final TextView tvMale;

  protected DialogModifyGenderBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView tvCancel, TextView tvFemale, TextView tvMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @NonNull
  public static DialogModifyGenderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogModifyGenderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and not attached, so the caller must add it to the
    // sheet.
    return ViewDataBinding.<DialogModifyGenderBottomBinding>inflateInternal(inflater, R.layout.dialog_modify_gender_bottom, null, false, component);
  }
}
