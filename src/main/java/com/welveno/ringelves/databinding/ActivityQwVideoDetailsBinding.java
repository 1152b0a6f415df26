/*
 * Holds an included title-bar binding, a SmartRefreshLayout and a RecyclerView as public final
 * fields, filled once by the subclass constructor in parameter order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQwVideoDetailsBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarWhiteBinding e;
    @NonNull public final SmartRefreshLayout d;
    @NonNull public final RecyclerView c;

    protected ActivityQwVideoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarWhiteBinding e, SmartRefreshLayout d, RecyclerView c) {
        // The observed-field count comes from the Impl subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.e = e;
        this.d = d;
        this.c = c;
    }
}
