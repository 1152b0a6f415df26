/*
 * Abstract binding for the flow item layout. It has a single history TextView field and a static
 * inflate that makes one item binding per call.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ddx.coolmusic.R;

public abstract class FlowItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHistory;

  protected FlowItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHistory = tvHistory;
  }

  @NonNull
  public static FlowItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached; whoever builds the item must add getRoot() to its container.
    return inflateInternal(inflater, R.layout.flow_item_layout, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
