/*
 * Base type exposing the included title bar's binding plus sixteen views of one screen: seven
 * LinearLayouts, two ImageViews and seven TextViews, all set once by the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonBinding extends ViewDataBinding {
    /**
     * Binding of the included title bar, which the implementation invalidates and rebinds together
     * with this one.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final LinearLayout rlHead;
    /**
     * ivHead and ivHeadArrow are both ImageViews, supplied from slots 3 and 4.
     */
    @NonNull public final ImageView ivHead;
    @NonNull public final ImageView ivHeadArrow;
    @NonNull public final LinearLayout rlNickname;
    @NonNull public final TextView tvNickName;
    /**
     * tvId is filled from slot 7, right after tvNickName from slot 6.
     */
    @NonNull public final TextView tvId;
    @NonNull public final LinearLayout rlGender;
    @NonNull public final TextView tvGender;
    @NonNull public final LinearLayout rlBirth;
    @NonNull public final TextView tvBirth;
    @NonNull public final LinearLayout rlConstellation;
    @NonNull public final TextView tvConstellation;
    @NonNull public final TextView tvCity;
    @NonNull public final LinearLayout rlMobile;
    @NonNull public final TextView tvMobile;
    @NonNull public final LinearLayout rlAccount;

    /**
     * Parameters arrive in mapped slot order, from 1 for the toolbar through 17 for rlAccount.
     * Several neighbours share a type, such as tvNickName and tvId, so swapping them would compile
     * yet bind each field to the other's view.
     */
    protected ActivityPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, LinearLayout rlHead, ImageView ivHead, ImageView ivHeadArrow,
            LinearLayout rlNickname, TextView tvNickName, TextView tvId, LinearLayout rlGender, TextView tvGender,
            LinearLayout rlBirth, TextView tvBirth, LinearLayout rlConstellation, TextView tvConstellation,
            TextView tvCity, LinearLayout rlMobile, TextView tvMobile, LinearLayout rlAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.rlHead = rlHead;
        this.ivHead = ivHead;
        this.ivHeadArrow = ivHeadArrow;
        this.rlNickname = rlNickname;
        this.tvNickName = tvNickName;
        this.tvId = tvId;
        this.rlGender = rlGender;
        this.tvGender = tvGender;
        this.rlBirth = rlBirth;
        this.tvBirth = tvBirth;
        this.rlConstellation = rlConstellation;
        this.tvConstellation = tvConstellation;
        this.tvCity = tvCity;
        this.rlMobile = rlMobile;
        this.tvMobile = tvMobile;
        this.rlAccount = rlAccount;
    }
}
