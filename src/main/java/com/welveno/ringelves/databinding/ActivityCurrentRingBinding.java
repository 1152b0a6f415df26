/*
 * Holds fourteen views of one bound layout: the included title bar binding toolbar, then four
 * groups of a TextView, a status ImageView and a change TextView (tvRingtone, ivCallStatus,
 * tvCallChange; tvAlarm, ivRingStatus, tvRingChange; tvNotification, ivLockStatus, tvLockChange;
 * tvMessage, ivChargeStatus, tvChargeChange), and the FrameLayout adContainer. Each field is final
 * and set once in the constructor, whose parameter order must match the order in which its
 * subclass passes the mapped views.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCurrentRingBinding extends ViewDataBinding {
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final TextView tvRingtone;
    @NonNull public final ImageView ivCallStatus;
    @NonNull public final TextView tvCallChange;
    @NonNull public final TextView tvAlarm;
    @NonNull public final ImageView ivRingStatus;
    @NonNull public final TextView tvRingChange;
    @NonNull public final TextView tvNotification;
    @NonNull public final ImageView ivLockStatus;
    @NonNull public final TextView tvLockChange;
    @NonNull public final TextView tvMessage;
    @NonNull public final ImageView ivChargeStatus;
    @NonNull public final TextView tvChargeChange;
    /**
     * A plain FrameLayout; nothing in this binding puts views into it.
     */
    @NonNull public final FrameLayout adContainer;

    protected ActivityCurrentRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, TextView tvRingtone, ImageView ivCallStatus, TextView tvCallChange,
            TextView tvAlarm, ImageView ivRingStatus, TextView tvRingChange, TextView tvNotification,
            ImageView ivLockStatus, TextView tvLockChange, TextView tvMessage, ImageView ivChargeStatus,
            TextView tvChargeChange, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvRingtone = tvRingtone;
        this.ivCallStatus = ivCallStatus;
        this.tvCallChange = tvCallChange;
        this.tvAlarm = tvAlarm;
        this.ivRingStatus = ivRingStatus;
        this.tvRingChange = tvRingChange;
        this.tvNotification = tvNotification;
        this.ivLockStatus = ivLockStatus;
        this.tvLockChange = tvLockChange;
        this.tvMessage = tvMessage;
        this.ivChargeStatus = ivChargeStatus;
        this.tvChargeChange = tvChargeChange;
        this.adContainer = adContainer;
    }
}
