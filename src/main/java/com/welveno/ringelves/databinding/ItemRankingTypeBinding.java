/*
 * Exposes five views of one inflated layout (two FrameLayouts, two TextViews and a RecyclerView),
 * so callers can reach them without a view lookup.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemRankingTypeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;
  @NonNull
  public final TextView btnMore;
  @NonNull
  public final FrameLayout cvFd;
  @NonNull
  public final RecyclerView rvMusic;
  @NonNull
  public final TextView tvTypeName;

  /**
   * The two FrameLayout parameters share a type, so swapping adContainer and cvFd would still
   * compile. The subclass passes slot 5 and slot 4 respectively.
   */
  protected ItemRankingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView btnMore, FrameLayout cvFd, RecyclerView rvMusic,
      TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnMore = btnMore;
    this.cvFd = cvFd;
    this.rvMusic = rvMusic;
    this.tvTypeName = tvTypeName;
  }
}
