/*
 * Holds one ImageView and two TextViews from an inflated layout in the final fields b, c and d.
 * The constructor sets each field once from views that a subclass locates.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView b;
  @NonNull
  public final TextView c;
  @NonNull
  public final TextView d;

  protected ItemHomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView b, TextView c, TextView d) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
