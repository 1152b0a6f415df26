/*
 * Abstract binding for the dialog_common_update_info layout, exposing its input field, close icon,
 * confirm button and title as final fields set once by the protected constructor. The static
 * inflate creates it from the layout unattached, using the default binding component.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogCommonUpdateInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickName;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ShapeTextView tvConfirm;
  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in field-name order, so the implementation supplies slots 3, 1, 4 and 2 to
   * fit it.
   */
  protected DialogCommonUpdateInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etNickName, ImageView ivClose, ShapeTextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickName = etNickName;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonUpdateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_common_update_info, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
