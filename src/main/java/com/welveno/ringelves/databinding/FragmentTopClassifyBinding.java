/*
 * Holds final, non-null references to a header frame, a search container, four ImageViews, a
 * second frame and a list, so screen code reaches each view without lookups. The concrete subclass
 * resolves the views and passes them in this constructor's parameter order. Adding a view needs a
 * field, a parameter and a matching slot in that subclass.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTopClassifyBinding extends ViewDataBinding {
    @NonNull public final FrameLayout topFl;
    @NonNull public final LinearLayout searchBtn;
    /**
     * btnHot through btnClassClock are plain ImageViews, not Button widgets.
     */
    @NonNull public final ImageView btnHot;
    @NonNull public final ImageView btnClassCall;
    @NonNull public final ImageView btnClassSms;
    @NonNull public final ImageView btnClassClock;
    @NonNull public final FrameLayout adView;
    @NonNull public final RecyclerView classifyRv;

    protected FragmentTopClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topFl,
            LinearLayout searchBtn, ImageView btnHot, ImageView btnClassCall, ImageView btnClassSms,
            ImageView btnClassClock, FrameLayout adView, RecyclerView classifyRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topFl = topFl;
        this.searchBtn = searchBtn;
        this.btnHot = btnHot;
        this.btnClassCall = btnClassCall;
        this.btnClassSms = btnClassSms;
        this.btnClassClock = btnClassClock;
        this.adView = adView;
        this.classifyRv = classifyRv;
    }
}
