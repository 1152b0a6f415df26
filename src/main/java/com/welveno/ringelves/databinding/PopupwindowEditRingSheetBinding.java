/*
 * Abstract binding of the edit ring sheet popup window, declaring no views; its constructor
 * forwards its arguments to ViewDataBinding unchanged.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopupwindowEditRingSheetBinding extends ViewDataBinding {
  protected PopupwindowEditRingSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
