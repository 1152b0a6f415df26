/*
 * Declares the typed handle for a layout with one ImageView and one TextView, held as final fields
 * a and b and set once through the protected constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;
  @NonNull
  public final TextView b;

  protected ItemAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a, TextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }
}
