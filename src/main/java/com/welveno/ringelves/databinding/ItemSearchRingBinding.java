/*
 * Holds six required view references for one list row: one image view and five text views, each
 * assigned once by a subclass constructor. The single-letter fields follow the constructor's
 * parameter order, so a subclass must pass the views in exactly that order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchRingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView d;
  @NonNull
  public final TextView f;
  @NonNull
  public final TextView g;
  @NonNull
  public final TextView h;
  @NonNull
  public final TextView j;
  @NonNull
  public final TextView k;

  protected ItemSearchRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView d, TextView f, TextView g, TextView h, TextView j, TextView k) {
    super(_bindingComponent, _root, _localFieldCount);
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.j = j;
    this.k = k;
  }
}
