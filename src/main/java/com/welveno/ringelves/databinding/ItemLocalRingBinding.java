/*
 * Keeps two TextViews, info and song, from one inflated layout as final fields that the
 * constructor sets once from views a subclass supplies.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLocalRingBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;
  @NonNull
  public final TextView song;

  protected ItemLocalRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, TextView song) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.song = song;
  }
}
