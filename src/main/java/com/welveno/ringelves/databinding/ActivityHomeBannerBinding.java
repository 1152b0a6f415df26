/*
 * Base binding type for a layout made of an included title bar, a banner image, a play-all text, a
 * SmartRefreshLayout and a RecyclerView. The constructor stores each in a public final field.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityHomeBannerBinding extends ViewDataBinding {
    /**
     * Holds the title bar's binding rather than its view, so callers reach the title bar's own
     * views through it.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivBanner;
    @NonNull public final TextView tvPlayAll;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvRingtones;

    protected ActivityHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivBanner, TextView tvPlayAll, SmartRefreshLayout refreshLayout,
            RecyclerView rvRingtones) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivBanner = ivBanner;
        this.tvPlayAll = tvPlayAll;
        this.refreshLayout = refreshLayout;
        this.rvRingtones = rvRingtones;
    }
}
