/*
 * Declares the typed handles for one list item layout: an image view and two text views. Each is
 * marked non-null and is set once by a subclass constructor, so code that fills the item can read
 * the fields directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSearchDiscoveredBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;
  @NonNull
  public final TextView tvNo;
  @NonNull
  public final TextView tvTitle;

  protected ItemSearchDiscoveredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvNo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
  }
}
