/*
 * Exposes seven views of one layout as final fields: a LinearLayout, a SmartRefreshLayout, a
 * Banner, two TextViews and two RecyclerViews. The subclass sets each field once, after it
 * resolves the views by id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class FragmentFreeRingtonesHomeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llSearch;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    @NonNull public final Banner banner;
    @NonNull public final TextView tvGroupName;
    @NonNull public final RecyclerView rvTitle;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final RecyclerView rvRingList;

    /**
     * Arguments arrive in the subclass's slot order 1 to 7; the two RecyclerViews share a type, so
     * swapping them would still compile but attach each field to the wrong list.
     */
    protected FragmentFreeRingtonesHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llSearch, SmartRefreshLayout smartRefreshLayout, Banner banner, TextView tvGroupName,
            RecyclerView rvTitle, TextView tvPlayAll, RecyclerView rvRingList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearch = llSearch;
        this.smartRefreshLayout = smartRefreshLayout;
        this.banner = banner;
        this.tvGroupName = tvGroupName;
        this.rvTitle = rvTitle;
        this.tvPlayAll = tvPlayAll;
        this.rvRingList = rvRingList;
    }
}
