/*
 * Declares the typed handle for a layout with an ImageView cover and a TextView title, both final
 * and set once through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFavoriteVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;
  @NonNull
  public final TextView title;

  protected ItemFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.title = title;
  }
}
