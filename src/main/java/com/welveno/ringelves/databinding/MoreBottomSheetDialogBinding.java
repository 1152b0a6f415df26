/*
 * Abstract binding of the more bottom sheet, holding its cancel area, list and cancel text as
 * final fields fixed at construction. A concrete subclass supplies those views, and inflate builds
 * one from that layout resource with no parent, not attached, through the default binding
 * component.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ddx.coolmusic.R;

public abstract class MoreBottomSheetDialogBinding extends ViewDataBinding {
  @NonNull
  public final View cancelView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView tvCancel;

  protected MoreBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cancelView, RecyclerView recyclerView, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public static MoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.more_bottom_sheet_dialog, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
