/*
 * Declares the typed handle for a layout with two TextViews, kept as final fields c and e and set
 * once by the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCurrentRingBinding extends ViewDataBinding {
  @NonNull
  public final TextView c;
  @NonNull
  public final TextView e;

  protected ItemCurrentRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView c, TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c = c;
    this.e = e;
  }
}
