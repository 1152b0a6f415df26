/*
 * Holds typed references to the desc, icon and title views of one inflated layout, so callers can
 * fill them in without searching the view tree.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMineVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView title;

  /**
   * Takes views that the subclass has already resolved and stores them unchanged.
   */
  protected ItemMineVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, ImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.icon = icon;
    this.title = title;
  }
}
