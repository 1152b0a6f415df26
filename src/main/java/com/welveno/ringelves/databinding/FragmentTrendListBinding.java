/*
 * Exposes a single final, non-null list reference; the concrete subclass finds the list and passes
 * it to this constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTrendListBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvTrend;

    protected FragmentTrendListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvTrend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvTrend = rvTrend;
    }
}
