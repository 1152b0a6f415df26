/*
 * Declares the two required views of one item layout, the ImageView ivNext and the TextView
 * tvName. A subclass constructor sets both once, so callers may read them without null checks.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSetTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;
  @NonNull
  public final TextView tvName;

  protected ItemSetTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNext, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.tvName = tvName;
  }
}
