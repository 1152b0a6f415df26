/*
 * Keeps typed references to an ImageView and two TextViews of one inflated layout, so callers can
 * update them without a lookup.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRingBellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDisc;
  @NonNull
  public final TextView tvBottomText;
  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order is ivDisc, tvBottomText, tvTitle, and the subclass must match it.
   */
  protected ItemRingBellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDisc, TextView tvBottomText, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDisc = ivDisc;
    this.tvBottomText = tvBottomText;
    this.tvTitle = tvTitle;
  }
}
