/*
 * Declares an abstract binding holding eight view references for one layout: seven ImageViews
 * followed by one FrameLayout. A subclass locates the views and supplies them once through the
 * protected constructor, and callers use the public final fields directly.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRankListBinding extends ViewDataBinding {
    @NonNull public final ImageView rankHot;
    @NonNull public final ImageView rankNew;
    @NonNull public final ImageView rankSoar;
    @NonNull public final ImageView rankCall;
    @NonNull public final ImageView rankSms;
    @NonNull public final ImageView rankAlarm;
    @NonNull public final ImageView rankSick;
    @NonNull public final FrameLayout flAd;

    /**
     * Seven parameters share the ImageView type, so their order must match the subclass's slots 1
     * to 7 exactly. A swap there would compile and run but point fields such as rankHot and
     * rankNew at each other's views.
     */
    protected FragmentRankListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView rankHot,
            ImageView rankNew, ImageView rankSoar, ImageView rankCall, ImageView rankSms, ImageView rankAlarm,
            ImageView rankSick, FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankHot = rankHot;
        this.rankNew = rankNew;
        this.rankSoar = rankSoar;
        this.rankCall = rankCall;
        this.rankSms = rankSms;
        this.rankAlarm = rankAlarm;
        this.rankSick = rankSick;
        this.flAd = flAd;
    }
}
