/*
 * Holds sixteen view references for one inflated layout: two ImageViews, one plain View and
 * thirteen TextViews. The subclass constructor fills them all once, and none is reassigned because
 * each is final.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentlyRingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView d;
  /**
   * Typed only as View, so callers get no ImageView or TextView methods through this field, even
   * when the same view is also reachable through a narrower field.
   */
  @NonNull
  public final View flMore;
  @NonNull
  public final TextView g;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView i;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView j;
  @NonNull
  public final TextView k;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final TextView tvListenNumber;
  @NonNull
  public final TextView tvNumber;
  @NonNull
  public final TextView tvPlayCount;
  @NonNull
  public final TextView tvPosition;
  @NonNull
  public final TextView tvRingTime;
  @NonNull
  public final TextView tvSinger;
  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are stored as given, with no check that they differ, so several fields may refer to
   * one view.
   */
  protected ItemRecentlyRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView d, View flMore, TextView g, TextView h, TextView i, ImageView ivMore, TextView j,
      TextView k, TextView tvDuration, TextView tvListenNumber, TextView tvNumber,
      TextView tvPlayCount, TextView tvPosition, TextView tvRingTime, TextView tvSinger,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.flMore = flMore;
    this.g = g;
    this.h = h;
    this.i = i;
    this.ivMore = ivMore;
    this.j = j;
    this.k = k;
    this.tvDuration = tvDuration;
    this.tvListenNumber = tvListenNumber;
    this.tvNumber = tvNumber;
    this.tvPlayCount = tvPlayCount;
    this.tvPosition = tvPosition;
    this.tvRingTime = tvRingTime;
    this.tvSinger = tvSinger;
    this.tvTitle = tvTitle;
  }
}
