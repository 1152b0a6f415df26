/*
 * Abstract binding for the dialog_avatar layout with four final TextView references, set once
 * through the protected constructor. The static inflate builds it detached from any parent using
 * the default binding component.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class DialogAvatarBinding extends ViewDataBinding {
  @NonNull
  public final TextView cameraButton;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final TextView photoButton;
  @NonNull
  public final TextView titleText;

  /**
   * Parameter order is alphabetical by field name, and the implementation supplies its slots as 2,
   * 4, 3, 1 to fit this order.
   */
  protected DialogAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cameraButton, TextView cancelButton, TextView photoButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.cancelButton = cancelButton;
    this.photoButton = photoButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_avatar, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
