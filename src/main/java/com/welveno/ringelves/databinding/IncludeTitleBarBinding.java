/*
 * Declares the typed handle for a layout of eleven views: two plain Views, five ImageViews and
 * four TextViews. Each is a final field set once by the protected constructor, in the order of its
 * parameter list.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTitleBarBinding extends ViewDataBinding {
    /**
     * Filled from slot 1 of the implementation's binding array, as the first view argument.
     */
    @NonNull public final View vStatusBar;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView backTv;
    @NonNull public final ImageView backButton;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView titleTV;
    @NonNull public final TextView titleText;
    @NonNull public final ImageView ivAdd;
    @NonNull public final ImageView ivRight;
    @NonNull public final TextView tvRight;
    @NonNull public final View headerView;

    /**
     * Parameters are matched by position and several share a type. Swapping two ImageView or two
     * TextView arguments compiles but wires the wrong view to a field.
     */
    protected IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View vStatusBar,
            ImageView ivBack, ImageView backTv, ImageView backButton, TextView tvTitle, TextView titleTV,
            TextView titleText, ImageView ivAdd, ImageView ivRight, TextView tvRight, View headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vStatusBar = vStatusBar;
        this.ivBack = ivBack;
        this.backTv = backTv;
        this.backButton = backButton;
        this.tvTitle = tvTitle;
        this.titleTV = titleTV;
        this.titleText = titleText;
        this.ivAdd = ivAdd;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.headerView = headerView;
    }
}
