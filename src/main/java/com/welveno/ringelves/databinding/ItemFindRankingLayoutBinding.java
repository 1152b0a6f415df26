/*
 * Holds five views of a ranking row as final fields set once by the constructor: an ad
 * FrameLayout, a more ImageView, and TextViews for music name, rank and singer. Parameters arrive
 * in field-name order, which differs from the slot order the subclass uses.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindRankingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAd;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final TextView tvMusicName;
  @NonNull
  public final TextView tvRank;
  @NonNull
  public final TextView tvSinger;

  protected ItemFindRankingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAd, ImageView ivMore, TextView tvMusicName, TextView tvRank,
      TextView tvSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAd = flAd;
    this.ivMore = ivMore;
    this.tvMusicName = tvMusicName;
    this.tvRank = tvRank;
    this.tvSinger = tvSinger;
  }
}
