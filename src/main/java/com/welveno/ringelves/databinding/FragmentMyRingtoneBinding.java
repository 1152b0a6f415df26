/*
 * Declares an abstract binding that keeps sixteen view references for one layout, including
 * containers, text views, two ShapeLinearLayouts, a ShapeTextView and a ViewPager2. A subclass
 * locates the views and supplies them once through the protected constructor, and after that
 * callers use the public final fields directly. The binding component, root view and
 * observed-field count are passed unchanged to ViewDataBinding, which stores them for later
 * rebinding.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

public abstract class FragmentMyRingtoneBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llUserContainer;
    @NonNull public final ImageView btnPerson;
    @NonNull public final TextView tvName;
    @NonNull public final ConstraintLayout clVipContainer;
    @NonNull public final TextView textView2;
    @NonNull public final ShapeTextView stvVipOpen;
    @NonNull public final LinearLayout llFavorite;
    @NonNull public final TextView tvFavNum;
    @NonNull public final LinearLayout llDownload;
    @NonNull public final TextView tvStatistics;
    @NonNull public final FrameLayout adFl;
    @NonNull public final TextView tvLocalRingtone;
    @NonNull public final ShapeLinearLayout sllLocalRingtoneLine;
    @NonNull public final TextView tvMyBellList;
    @NonNull public final ShapeLinearLayout sllMyBellListLine;
    @NonNull public final ViewPager2 viewPager2;

    /**
     * The view parameters must arrive in the same order as the subclass's array slots 1 to 16.
     * Several neighbours share a type, such as tvName and textView2 or the two ShapeLinearLayouts,
     * so a reordering could swap them silently instead of failing.
     */
    protected FragmentMyRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llUserContainer, ImageView btnPerson, TextView tvName, ConstraintLayout clVipContainer,
            TextView textView2, ShapeTextView stvVipOpen, LinearLayout llFavorite, TextView tvFavNum,
            LinearLayout llDownload, TextView tvStatistics, FrameLayout adFl, TextView tvLocalRingtone,
            ShapeLinearLayout sllLocalRingtoneLine, TextView tvMyBellList, ShapeLinearLayout sllMyBellListLine,
            ViewPager2 viewPager2) {
        // The base state is set up first, as Java requires, before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.llUserContainer = llUserContainer;
        this.btnPerson = btnPerson;
        this.tvName = tvName;
        this.clVipContainer = clVipContainer;
        this.textView2 = textView2;
        this.stvVipOpen = stvVipOpen;
        this.llFavorite = llFavorite;
        this.tvFavNum = tvFavNum;
        this.llDownload = llDownload;
        this.tvStatistics = tvStatistics;
        this.adFl = adFl;
        this.tvLocalRingtone = tvLocalRingtone;
        this.sllLocalRingtoneLine = sllLocalRingtoneLine;
        this.tvMyBellList = tvMyBellList;
        this.sllMyBellListLine = sllMyBellListLine;
        this.viewPager2 = viewPager2;
    }
}
