/*
 * Exposes the one required LinearLayout llClassify of an item layout; the subclass constructor
 * sets it once, so callers reach the container without a view lookup.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTopClassifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClassify;

  protected ItemTopClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClassify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClassify = llClassify;
  }
}
