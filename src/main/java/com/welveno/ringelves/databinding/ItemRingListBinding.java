/*
 * Holds typed references to five views of one inflated layout (an ImageView, a plain View and
 * three TextViews) for callers to set directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRingListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;
  /**
   * Declared as View, so the layout may use any widget type at this id, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View musicVisualizer;
  @NonNull
  public final TextView tvNum;
  @NonNull
  public final TextView tvSubtitle;
  @NonNull
  public final TextView tvTitle;

  protected ItemRingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, View musicVisualizer, TextView tvNum, TextView tvSubtitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.musicVisualizer = musicVisualizer;
    this.tvNum = tvNum;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }
}
