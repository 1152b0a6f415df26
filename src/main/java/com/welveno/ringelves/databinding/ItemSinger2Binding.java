/*
 * Parent type for a layout binding with no child view references; subclasses supply the component,
 * root view and observed-field count.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSinger2Binding extends ViewDataBinding {
  protected ItemSinger2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
