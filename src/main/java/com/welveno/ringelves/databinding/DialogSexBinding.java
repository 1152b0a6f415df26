/*
 * Abstract binding for the sex dialog layout. It exposes the female and male buttons, the close
 * icon and the confirm view as fields, and provides inflate to build the concrete binding.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogSexBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView femaleButton;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final ShapeTextView maleButton;
  @NonNull
  public final ShapeTextView tvConfirm;

  /**
   * Parameters follow field order: female, close, male, confirm. The three ShapeTextViews would
   * compile in any order, so a subclass must keep this one to wire the right views.
   */
  protected DialogSexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView femaleButton, ImageView ivClose, ShapeTextView maleButton,
      ShapeTextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.femaleButton = femaleButton;
    this.ivClose = ivClose;
    this.maleButton = maleButton;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static DialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_sex, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
