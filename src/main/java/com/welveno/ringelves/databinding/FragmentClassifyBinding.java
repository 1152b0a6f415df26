/*
 * Holds thirteen view references for one layout: three groups of a container, an icon and a label,
 * plus three plain views and a pager. The subclass constructor fills every field once from its
 * id-mapped slots. This class only keeps them, so any selection or paging logic lives with the
 * callers.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentClassifyBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llSinger;
    @NonNull public final ImageView ivSinger;
    @NonNull public final TextView tvSinger;
    @NonNull public final LinearLayout llTheme;
    @NonNull public final ImageView ivTheme;
    @NonNull public final TextView tvTheme;
    @NonNull public final LinearLayout llLanguage;
    @NonNull public final ImageView ivLanguage;
    @NonNull public final TextView tvLanguage;
    @NonNull public final View vSinger;
    @NonNull public final View vTheme;
    @NonNull public final View vLanguage;
    @NonNull public final ViewPager2 viewPager;

    /**
     * Arguments come in the order of the subclass's id table, slots 1 to 13. Swapping two
     * arguments of the same type, such as two labels, would still compile but wire the wrong view.
     */
    protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llSinger,
            ImageView ivSinger, TextView tvSinger, LinearLayout llTheme, ImageView ivTheme, TextView tvTheme,
            LinearLayout llLanguage, ImageView ivLanguage, TextView tvLanguage, View vSinger, View vTheme,
            View vLanguage, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llSinger = llSinger;
        this.ivSinger = ivSinger;
        this.tvSinger = tvSinger;
        this.llTheme = llTheme;
        this.ivTheme = ivTheme;
        this.tvTheme = tvTheme;
        this.llLanguage = llLanguage;
        this.ivLanguage = ivLanguage;
        this.tvLanguage = tvLanguage;
        this.vSinger = vSinger;
        this.vTheme = vTheme;
        this.vLanguage = vLanguage;
        this.viewPager = viewPager;
    }
}
