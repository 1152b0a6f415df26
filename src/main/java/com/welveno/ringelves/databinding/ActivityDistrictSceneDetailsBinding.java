/*
 * Declares the typed view handles that a generated implementation fills in: a cover ImageView, a
 * SmartRefreshLayout and a RecyclerView. Each is set once in the constructor and is final
 * afterwards.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDistrictSceneDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivCover;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track, and the
     * implementation passes 0.
     */
    protected ActivityDistrictSceneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivCover, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
