/*
 * Keeps one TextView, tvTag, from an inflated tag layout as a final field that the constructor
 * sets once.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHomeItemTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  protected ItemHomeItemTagLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }
}
