/*
 * Keeps a single TextView, held in the field imageView, from one inflated layout; the subclass
 * finds it and the constructor stores it once.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindRankingBinding extends ViewDataBinding {
  @NonNull
  public final TextView imageView;

  protected ItemFindRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
