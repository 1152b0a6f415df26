/*
 * Holds a single required TextView a for an item layout; the subclass constructor assigns it once
 * and callers read it directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView a;

  protected ItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView a) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
  }
}
