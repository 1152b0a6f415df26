/*
 * Holds typed references to the permission tips dialog: its root, two permission rows and two text
 * views. The static inflate methods pass the permission tips layout to the data binding library,
 * and the concrete class supplies the five views to the protected constructor. Unlike the other
 * dialog bindings, this one exposes its root layout as a public field.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
  /**
   * The root is public here, so callers can reach the ShapeLinearLayout directly rather than
   * through getRoot.
   */
  @NonNull
  public final ShapeLinearLayout rootLayout;

  @NonNull
  public final LinearLayout llPhonePermission;

  @NonNull
  public final LinearLayout llStorePermission;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  protected DialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout,
      AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // Positional mapping: the firstLayout argument becomes llPhonePermission and secondLayout
    // becomes llStorePermission.
    this.llPhonePermission = firstLayout;
    this.llStorePermission = secondLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the root unattached, so the caller must add it to the
    // dialog window.
    return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.dialog_permission_tips, null, false, component);
  }
}
