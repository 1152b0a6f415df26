/*
 * Exposes eight views of one layout as typed final fields: two RecyclerViews, three
 * ConstraintLayouts, a FrameLayout, an ImageView and a LinearLayout. A subclass finds them and
 * hands them over once through the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHotFeatureBinding extends ViewDataBinding {
    @NonNull public final LinearLayout titleBar;
    @NonNull public final RecyclerView rvClassify;
    @NonNull public final ConstraintLayout clLeft;
    @NonNull public final ConstraintLayout clTop;
    @NonNull public final ConstraintLayout clBottom;
    @NonNull public final FrameLayout adFl;
    @NonNull public final ImageView ivLikeTitle;
    @NonNull public final RecyclerView likeRecycleView;

    /**
     * Parameters of the same type, such as the two RecyclerViews or the three ConstraintLayouts,
     * can be swapped by a caller without a compile error, so the order must match the subclass's
     * slot order exactly.
     */
    protected FragmentHotFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout titleBar, RecyclerView rvClassify, ConstraintLayout clLeft, ConstraintLayout clTop,
            ConstraintLayout clBottom, FrameLayout adFl, ImageView ivLikeTitle, RecyclerView likeRecycleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.rvClassify = rvClassify;
        this.clLeft = clLeft;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.adFl = adFl;
        this.ivLikeTitle = ivLikeTitle;
        this.likeRecycleView = likeRecycleView;
    }
}
