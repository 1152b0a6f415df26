/*
 * Keeps the views of a layout as public final fields, assigned once by the constructor. toolbar is
 * a nested binding for an included title bar, and the rest are views: an avatar image, text
 * fields, a RecyclerView, two LinearLayout rows that each have an ImageView named as a check, and
 * a ShapeTextView named btPay. The parameter order matches the field order, which subclasses rely
 * on.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;

public abstract class ActivityVipBinding extends ViewDataBinding {
    /**
     * A binding object for an included layout, not a View.
     */
    @NonNull public final IncludeTitleBarBinding toolbar;
    @NonNull public final ImageView ivAvatar;
    @NonNull public final TextView tvNickname;
    @NonNull public final TextView vipPeriodValidTv;
    @NonNull public final RecyclerView rvVipCombo;
    @NonNull public final TextView tvDiscount;
    /**
     * Each LinearLayout row is followed by its own check ImageView (llAlipay with ivAlipayCheck,
     * llWechat with ivWechatCheck).
     */
    @NonNull public final LinearLayout llAlipay;
    @NonNull public final ImageView ivAlipayCheck;
    @NonNull public final LinearLayout llWechat;
    @NonNull public final ImageView ivWechatCheck;
    @NonNull public final TextView tvAgree;
    /**
     * A ShapeTextView from the com.allen.library shape package, and the last parameter.
     */
    @NonNull public final ShapeTextView btPay;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IncludeTitleBarBinding toolbar, ImageView ivAvatar, TextView tvNickname, TextView vipPeriodValidTv,
            RecyclerView rvVipCombo, TextView tvDiscount, LinearLayout llAlipay, ImageView ivAlipayCheck,
            LinearLayout llWechat, ImageView ivWechatCheck, TextView tvAgree, ShapeTextView btPay) {
        // Runs before the fields are set, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.ivAvatar = ivAvatar;
        this.tvNickname = tvNickname;
        this.vipPeriodValidTv = vipPeriodValidTv;
        this.rvVipCombo = rvVipCombo;
        this.tvDiscount = tvDiscount;
        this.llAlipay = llAlipay;
        this.ivAlipayCheck = ivAlipayCheck;
        this.llWechat = llWechat;
        this.ivWechatCheck = ivWechatCheck;
        this.tvAgree = tvAgree;
        this.btPay = btPay;
    }
}
