/*
 * Holds the views of one bound layout: the header LinearLayout clHeader, the included title bar
 * binding top, the play-all TextView, the SmartRefreshLayout and the RecyclerView. Each field is
 * final and set once. The constructor order follows slots 1 to 5 in ActivityCtRingBindingImpl,
 * where the include sits in slot 2 between clHeader and tvPlayAll.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCtRingBinding extends ViewDataBinding {
    @NonNull public final LinearLayout clHeader;
    @NonNull public final IncludeTitleBarBinding top;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    protected ActivityCtRingBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clHeader,
            IncludeTitleBarBinding top, TextView tvPlayAll, SmartRefreshLayout refreshLayout,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clHeader = clHeader;
        this.top = top;
        this.tvPlayAll = tvPlayAll;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
