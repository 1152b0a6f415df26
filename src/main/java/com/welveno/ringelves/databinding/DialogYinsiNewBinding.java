/*
 * Abstract binding for the yinsi new layout. It exposes eight views as non-null fields: a
 * SmoothCheckBox, a confirm ShapeTextView, a RecyclerView and five TextViews. A static inflate
 * builds the concrete binding.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.library.SmoothCheckBox;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public abstract class DialogYinsiNewBinding extends ViewDataBinding {
  @NonNull
  public final SmoothCheckBox checkBox;
  @NonNull
  public final ShapeTextView confirmButton;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvAgreement;
  @NonNull
  public final TextView tvContent;
  @NonNull
  public final TextView tvDisagree;
  @NonNull
  public final TextView tvPermissionDesc;
  @NonNull
  public final TextView tvTitle;

  /**
   * Five of the eight parameters are TextView, so only position keeps tvAgreement, tvContent,
   * tvDisagree, tvPermissionDesc and tvTitle apart. A subclass must follow this order exactly.
   */
  protected DialogYinsiNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmoothCheckBox checkBox, ShapeTextView confirmButton, RecyclerView recyclerView,
      TextView tvAgreement, TextView tvContent, TextView tvDisagree, TextView tvPermissionDesc,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogYinsiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates dialog_yinsi_new detached from any parent; the caller adds getRoot() to its dialog
    // or window.
    return inflateInternal(inflater, R.layout.dialog_yinsi_new, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
