/*
 * Holds typed references to a FrameLayout, an ImageView and two TextViews of one inflated layout,
 * so callers can reach them without a lookup.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSceneLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView ivScene;
  @NonNull
  public final TextView tvSceneName;
  @NonNull
  public final TextView tvSceneWord;

  /**
   * Stores the four views as passed; the subclass reads them from slots 4, 1, 2 and 3, in this
   * order.
   */
  protected ItemSceneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView ivScene, TextView tvSceneName, TextView tvSceneWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.ivScene = ivScene;
    this.tvSceneName = tvSceneName;
    this.tvSceneWord = tvSceneWord;
  }
}
