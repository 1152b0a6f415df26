/*
 * Holds final, non-null references to a back image, a title, a banner image, an icon image, a
 * play-all text, a refresh container and two lists. The concrete subclass passes them by position.
 * Because rvList and recyclerView are both RecyclerViews, mixing up their slots would compile
 * without error and bind the wrong list.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentTrendDetailBinding extends ViewDataBinding {
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView tvTitle;
    @NonNull public final ImageView ivBanner;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * This list is separate from recyclerView; each field has its own id in the subclass.
     */
    @NonNull public final RecyclerView rvList;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentTrendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack,
            TextView tvTitle, ImageView ivBanner, ImageView ivIcon, TextView tvPlayAll, SmartRefreshLayout refreshLayout,
            RecyclerView rvList, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivBanner = ivBanner;
        this.ivIcon = ivIcon;
        this.tvPlayAll = tvPlayAll;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.recyclerView = recyclerView;
    }
}
