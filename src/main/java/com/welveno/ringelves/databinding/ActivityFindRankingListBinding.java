/*
 * Defines the typed references for a layout with an ImageView, a SmartRefreshLayout and a
 * RecyclerView. The SmartRefreshLayout field is named find after its view id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFindRankingListBinding extends ViewDataBinding {
    @NonNull public final ImageView ivRanking;
    @NonNull public final SmartRefreshLayout find;
    @NonNull public final RecyclerView recyclerView;

    /**
     * The fields are assigned once here and are final, so they cannot be replaced after
     * construction.
     */
    protected ActivityFindRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivRanking, SmartRefreshLayout find, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRanking = ivRanking;
        this.find = find;
        this.recyclerView = recyclerView;
    }
}
