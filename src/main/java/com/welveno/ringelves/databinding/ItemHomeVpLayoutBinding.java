/*
 * Holds ten views of a home list row, each final and set once by the constructor. They are an ad
 * FrameLayout, two ImageViews, a plain View named lineDivider, and six TextViews for description,
 * duration, music name, play count, tvSetCrbt and singer.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeVpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final View lineDivider;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final TextView tvMusicName;
  @NonNull
  public final TextView tvPlayCount;
  @NonNull
  public final TextView tvSetCrbt;
  @NonNull
  public final TextView tvSinger;

  /**
   * Parameters come in field-name order, so a subclass must pass views in that order, whatever
   * slots it stores them in.
   */
  protected ItemHomeVpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView imageView, ImageView ivMore, View lineDivider, TextView tvDesc,
      TextView tvDuration, TextView tvMusicName, TextView tvPlayCount, TextView tvSetCrbt,
      TextView tvSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.imageView = imageView;
    this.ivMore = ivMore;
    this.lineDivider = lineDivider;
    this.tvDesc = tvDesc;
    this.tvDuration = tvDuration;
    this.tvMusicName = tvMusicName;
    this.tvPlayCount = tvPlayCount;
    this.tvSetCrbt = tvSetCrbt;
    this.tvSinger = tvSinger;
  }
}
