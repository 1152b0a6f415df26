/*
 * Exposes eleven views of one layout as final fields: two LinearLayouts, six TextViews, a
 * FrameLayout and two RecyclerViews, each assigned once by the subclass constructor after lookup
 * by id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFtHomeBinding extends ViewDataBinding {
    @NonNull public final LinearLayout rlTitle;
    @NonNull public final LinearLayout llSearch;
    @NonNull public final TextView tvZhuti;
    @NonNull public final TextView tvPaixing;
    @NonNull public final TextView tvChangjing;
    @NonNull public final TextView tvYuzhong;
    @NonNull public final FrameLayout adView;
    @NonNull public final TextView tvRdpxAll;
    @NonNull public final RecyclerView rvRing;
    @NonNull public final TextView tvGstjAll;
    @NonNull public final RecyclerView rvSinger;

    /**
     * Six TextView parameters share a type, tvZhuti through tvYuzhong in a row and then tvRdpxAll
     * and tvGstjAll, so only argument position decides which label lands in which field; the same
     * holds for rvRing and rvSinger.
     */
    protected FragmentFtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rlTitle,
            LinearLayout llSearch, TextView tvZhuti, TextView tvPaixing, TextView tvChangjing, TextView tvYuzhong,
            FrameLayout adView, TextView tvRdpxAll, RecyclerView rvRing, TextView tvGstjAll, RecyclerView rvSinger) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitle = rlTitle;
        this.llSearch = llSearch;
        this.tvZhuti = tvZhuti;
        this.tvPaixing = tvPaixing;
        this.tvChangjing = tvChangjing;
        this.tvYuzhong = tvYuzhong;
        this.adView = adView;
        this.tvRdpxAll = tvRdpxAll;
        this.rvRing = rvRing;
        this.tvGstjAll = tvGstjAll;
        this.rvSinger = rvSinger;
    }
}
