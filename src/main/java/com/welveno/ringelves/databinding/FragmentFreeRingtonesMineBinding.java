/*
 * Gives callers direct access to six views of one layout, stored as final fields that the subclass
 * fills in its constructor: a LinearLayout, a SmartRefreshLayout, two RecyclerViews, a FrameLayout
 * and a TextView.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreeRingtonesMineBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final SmartRefreshLayout refreshView;
    @NonNull public final RecyclerView rvBell;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final TextView playAll;
    @NonNull public final RecyclerView rvFavorite;

    /**
     * The two RecyclerView parameters, rvBell third and rvFavorite sixth, have the same type, so
     * only their position keeps them apart.
     */
    protected FragmentFreeRingtonesMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout titleBar, SmartRefreshLayout refreshView, RecyclerView rvBell, FrameLayout adContainer,
            TextView playAll, RecyclerView rvFavorite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.refreshView = refreshView;
        this.rvBell = rvBell;
        this.adContainer = adContainer;
        this.playAll = playAll;
        this.rvFavorite = rvFavorite;
    }
}
