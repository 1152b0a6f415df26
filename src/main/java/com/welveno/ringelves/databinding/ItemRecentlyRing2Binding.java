/*
 * Abstract binding for a layout that keeps no child view fields; only the base ViewDataBinding
 * state exists.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRecentlyRing2Binding extends ViewDataBinding {
  protected ItemRecentlyRing2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
