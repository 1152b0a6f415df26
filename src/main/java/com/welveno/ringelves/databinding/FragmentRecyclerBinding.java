/*
 * Abstract binding whose only exposed view is a RecyclerView, stored once in the constructor
 * alongside the root passed to ViewDataBinding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentRecyclerBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvCommon;

    protected FragmentRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView rvCommon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCommon = rvCommon;
    }
}
