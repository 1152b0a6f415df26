/*
 * Exposes five views of a layout as non-null final fields: a ShapeLinearLayout, two ImageViews, a
 * TextView and a LinearLayout. The subclass constructor sets each one once, in parameter order.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityRankDetailBinding extends ViewDataBinding {
    /**
     * Declared with the shape library's ShapeLinearLayout type, so the view at this ID must be
     * that class for the Impl's cast to succeed.
     */
    @NonNull public final ShapeLinearLayout slRankBg;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivRankIcon;
    @NonNull public final TextView tvRankName;
    @NonNull public final LinearLayout llPlayAll;

    protected ActivityRankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ShapeLinearLayout slRankBg, ImageView ivBack, ImageView ivRankIcon, TextView tvRankName,
            LinearLayout llPlayAll) {
        // The field count is forwarded to ViewDataBinding; the Impl passes 0, so nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.slRankBg = slRankBg;
        this.ivBack = ivBack;
        this.ivRankIcon = ivRankIcon;
        this.tvRankName = tvRankName;
        this.llPlayAll = llPlayAll;
    }
}
