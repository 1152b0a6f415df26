/*
 * Abstract binding that exposes the agree button and the back and content text views of the yinsi
 * confirm layout. Its static inflate builds the concrete binding from that layout.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogYinsiConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView tvAgree;
  @NonNull
  public final TextView tvBack;
  @NonNull
  public final TextView tvContent;

  /**
   * tvBack and tvContent are both TextView, so a subclass that swapped them would compile yet wire
   * the wrong views.
   */
  protected DialogYinsiConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView tvAgree, TextView tvBack, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogYinsiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses dialog_yinsi_confirm with no parent; the caller attaches getRoot().
    return inflateInternal(inflater, R.layout.dialog_yinsi_confirm, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
