/*
 * Holds ten views of one bound layout: four FrameLayout and ImageView pairs (base permission,
 * float window, write settings, background popup) and two FrameLayouts without an ImageView,
 * flLockscreen and flAutoStart. There is no included binding. Each field is final and set once in
 * the constructor, whose parameter order must match the slot casts in
 * ActivityCheckPermissionBindingImpl.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCheckPermissionBinding extends ViewDataBinding {
    @NonNull public final FrameLayout flBasePermission;
    @NonNull public final ImageView ivBasePermission;
    @NonNull public final FrameLayout flFloatWindow;
    @NonNull public final ImageView ivFloatWindow;
    @NonNull public final FrameLayout flWriteSettings;
    @NonNull public final ImageView ivWriteSettings;
    @NonNull public final FrameLayout flBackgroundPopup;
    @NonNull public final ImageView ivBackgroundPopup;
    /**
     * These last two FrameLayouts have no ImageView field beside them, unlike the four pairs
     * above.
     */
    @NonNull public final FrameLayout flLockscreen;
    @NonNull public final FrameLayout flAutoStart;

    protected ActivityCheckPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flBasePermission, ImageView ivBasePermission, FrameLayout flFloatWindow,
            ImageView ivFloatWindow, FrameLayout flWriteSettings, ImageView ivWriteSettings,
            FrameLayout flBackgroundPopup, ImageView ivBackgroundPopup, FrameLayout flLockscreen,
            FrameLayout flAutoStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flBasePermission = flBasePermission;
        this.ivBasePermission = ivBasePermission;
        this.flFloatWindow = flFloatWindow;
        this.ivFloatWindow = ivFloatWindow;
        this.flWriteSettings = flWriteSettings;
        this.ivWriteSettings = ivWriteSettings;
        this.flBackgroundPopup = flBackgroundPopup;
        this.ivBackgroundPopup = ivBackgroundPopup;
        this.flLockscreen = flLockscreen;
        this.flAutoStart = flAutoStart;
    }
}
