/*
 * Abstract binding for a search home layout, exposing a search row, an image carousel from the
 * banner library, an ad frame and a list. The subclass supplies each view, and this constructor
 * stores them once as final fields.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.youth.banner.Banner;

public abstract class FragmentRingSearchHomeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llSearch;
    @NonNull public final Banner banner;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final RecyclerView rvList;

    protected FragmentRingSearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llSearch, Banner banner, FrameLayout adContainer, RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSearch = llSearch;
        this.banner = banner;
        this.adContainer = adContainer;
        this.rvList = rvList;
    }
}
