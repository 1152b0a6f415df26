/*
 * Holds typed references to six views of one inflated layout (a FrameLayout, two ImageViews and
 * three TextViews), so callers can set them directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRankingMusicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvRank;

  /**
   * Stores the views exactly as the subclass passes them. The parameter order here is alphabetical
   * by field, not the slot order the subclass reads them in.
   */
  protected ItemRankingMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView imageView, ImageView ivMore, TextView tvDesc, TextView tvName,
      TextView tvRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.imageView = imageView;
    this.ivMore = ivMore;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRank = tvRank;
  }
}
