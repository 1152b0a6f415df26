/*
 * Abstract binding exposing three RecyclerViews from one layout. They differ only by the id they
 * came from, so callers must pick by field, not by type.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRingBillBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvBill;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView recyclerViewBellList;

    /**
     * The three list parameters share a type, so swapping their order still compiles but binds the
     * wrong views.
     */
    protected FragmentRingBillBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvBill,
            RecyclerView recyclerView, RecyclerView recyclerViewBellList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBill = rvBill;
        this.recyclerView = recyclerView;
        this.recyclerViewBellList = recyclerViewBellList;
    }
}
