/*
 * Keeps typed references to a title label, a refresh container and a list view for one layout. The
 * subclass constructor sets all three once from slots 1 to 3, and the fields stay fixed for the
 * binding's life.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentClassifyNewBinding extends ViewDataBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentClassifyNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
