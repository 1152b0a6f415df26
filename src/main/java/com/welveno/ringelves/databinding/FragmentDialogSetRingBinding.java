/*
 * Holds final, typed references to nineteen views of a dialog layout: two ImageViews, eight
 * ShapeRelativeLayout and CheckBox pairs, and one TextView. The concrete subclass finds each view
 * by id and passes them all to the constructor, which stores each one once. The static inflate
 * helper builds the fragment_dialog_set_ring layout through ViewDataBinding.inflateInternal, which
 * yields an instance of that subclass.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeRelativeLayout;
import com.ddx.coolmusic.R;

public abstract class FragmentDialogSetRingBinding extends ViewDataBinding {
    @NonNull public final ImageView ivAd;
    @NonNull public final ImageView btnClose;
    /**
     * Each ShapeRelativeLayout field is followed by a CheckBox. The constructor takes them in the
     * same alternating order, so a new pair must be placed at matching positions in the parameter
     * list and in the subclass's slot indices.
     */
    @NonNull public final ShapeRelativeLayout rlCall;
    @NonNull public final CheckBox cbCall;
    @NonNull public final ShapeRelativeLayout rlSms;
    @NonNull public final CheckBox cbSms;
    @NonNull public final ShapeRelativeLayout rlClock;
    @NonNull public final CheckBox cbClock;
    @NonNull public final ShapeRelativeLayout rlCharge;
    @NonNull public final CheckBox cbCharge;
    @NonNull public final ShapeRelativeLayout rlShow;
    @NonNull public final CheckBox cbShow;
    @NonNull public final ShapeRelativeLayout rlNotification;
    @NonNull public final CheckBox cbNotification;
    @NonNull public final ShapeRelativeLayout rlAlarm;
    @NonNull public final CheckBox cbAlarm;
    @NonNull public final ShapeRelativeLayout rlRecharge;
    @NonNull public final CheckBox cbRecharge;
    @NonNull public final TextView btnSure;

    /**
     * Parameter order must match the order in which the subclass passes bindings slots 1 to 19.
     * Swapping two arguments of the same type would still compile but would attach the wrong
     * views, for example cbSms to cbCall.
     */
    protected FragmentDialogSetRingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAd,
            ImageView btnClose, ShapeRelativeLayout rlCall, CheckBox cbCall, ShapeRelativeLayout rlSms, CheckBox cbSms,
            ShapeRelativeLayout rlClock, CheckBox cbClock, ShapeRelativeLayout rlCharge, CheckBox cbCharge,
            ShapeRelativeLayout rlShow, CheckBox cbShow, ShapeRelativeLayout rlNotification, CheckBox cbNotification,
            ShapeRelativeLayout rlAlarm, CheckBox cbAlarm, ShapeRelativeLayout rlRecharge, CheckBox cbRecharge,
            TextView btnSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAd = ivAd;
        this.btnClose = btnClose;
        this.rlCall = rlCall;
        this.cbCall = cbCall;
        this.rlSms = rlSms;
        this.cbSms = cbSms;
        this.rlClock = rlClock;
        this.cbClock = cbClock;
        this.rlCharge = rlCharge;
        this.cbCharge = cbCharge;
        this.rlShow = rlShow;
        this.cbShow = cbShow;
        this.rlNotification = rlNotification;
        this.cbNotification = cbNotification;
        this.rlAlarm = rlAlarm;
        this.cbAlarm = cbAlarm;
        this.rlRecharge = rlRecharge;
        this.cbRecharge = cbRecharge;
        this.btnSure = btnSure;
    }

    @NonNull
    public static FragmentDialogSetRingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToParent false, using the default
        // DataBindingComponent. The root therefore gets no layout params from a parent, and the
        // caller must attach the returned root itself.
        return inflateInternal(inflater, R.layout.fragment_dialog_set_ring, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
