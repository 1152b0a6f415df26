/*
 * Exposes four views of a music item as final fields filled once by the constructor: an ImageView
 * and TextViews for the description, the listening count and the tips. A subclass finds these
 * views in the inflated layout and passes them in.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemFindMusicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView tvDescribe;
  @NonNull
  public final TextView tvListeningCount;
  @NonNull
  public final TextView tvTips;

  protected ItemFindMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView tvDescribe, TextView tvListeningCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.tvDescribe = tvDescribe;
    this.tvListeningCount = tvListeningCount;
    this.tvTips = tvTips;
  }
}
