/*
 * Abstract binding for the yinsi new diff layout, which has six views: the check box, the confirm
 * button and four TextViews. It lacks the RecyclerView and permission description view of the
 * yinsi new binding, and a static inflate builds the concrete binding.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.refactor.library.SmoothCheckBox;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogYinsiNewDiffBinding extends ViewDataBinding {
  @NonNull
  public final SmoothCheckBox checkBox;
  @NonNull
  public final ShapeTextView confirmButton;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvDisagree;
  @NonNull
  public final TextView tvTitle;

  /**
   * The four TextView parameters differ only by position; keep tvAgreement, tvContent, tvDisagree
   * and tvTitle in this order.
   */
  protected DialogYinsiNewDiffBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothCheckBox checkBox, ShapeTextView confirmButton, TextView tvAgreement,
      TextView tvContent, TextView tvDisagree, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogYinsiNewDiffBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses dialog_yinsi_new_diff, not dialog_yinsi_new; the inflated root has no parent.
    return inflateInternal(inflater, R.layout.dialog_yinsi_new_diff, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
