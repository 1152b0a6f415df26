/*
 * Holds two final references: smLay, taken from the root slot as a SmartRefreshLayout, and
 * rvFavoriteList, a RecyclerView found by id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFavoriteVideoBinding extends ViewDataBinding {
    @NonNull public final SmartRefreshLayout smLay;
    @NonNull public final RecyclerView rvFavoriteList;

    protected FragmentFavoriteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SmartRefreshLayout smLay, RecyclerView rvFavoriteList) {
        super(_bindingComponent, _root, _localFieldCount);
        // smLay is the root view itself, as the subclass reads it from slot 0.
        this.smLay = smLay;
        this.rvFavoriteList = rvFavoriteList;
    }
}
