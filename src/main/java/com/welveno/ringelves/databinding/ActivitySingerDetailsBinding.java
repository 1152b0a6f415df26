/*
 * Holds eight final view references for one layout with no nested layout binding. They are one
 * ImageView, four TextViews, two RecyclerViews and a SmartRefreshLayout, all set once by the
 * constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySingerDetailsBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSinger;
    @NonNull public final TextView tvSingerName;
    @NonNull public final TextView tvAllCount;
    @NonNull public final TextView tvListenCount;
    @NonNull public final TextView tvCollectCount;
    @NonNull public final RecyclerView rvLabel;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvMusic;

    /**
     * Parameters follow slots 1 to 8 of the subclass's id table, so a new view must be added at
     * the same position in both.
     */
    protected ActivitySingerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSinger, TextView tvSingerName, TextView tvAllCount, TextView tvListenCount,
            TextView tvCollectCount, RecyclerView rvLabel, SmartRefreshLayout refreshLayout, RecyclerView rvMusic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSinger = ivSinger;
        this.tvSingerName = tvSingerName;
        this.tvAllCount = tvAllCount;
        this.tvListenCount = tvListenCount;
        this.tvCollectCount = tvCollectCount;
        this.rvLabel = rvLabel;
        this.refreshLayout = refreshLayout;
        this.rvMusic = rvMusic;
    }
}
