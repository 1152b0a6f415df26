/*
 * Holds nine views of one layout as final fields: a plain View, a LinearLayout, a RecyclerView,
 * five ConstraintLayouts and a FrameLayout, all set once through the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFtThemeBinding extends ViewDataBinding {
    @NonNull public final View statusBar;
    @NonNull public final LinearLayout llSearch;
    @NonNull public final RecyclerView rankRecycler;
    @NonNull public final ConstraintLayout clCyy;
    @NonNull public final ConstraintLayout clDy;
    @NonNull public final ConstraintLayout clTsy;
    @NonNull public final ConstraintLayout clGx;
    @NonNull public final ConstraintLayout clGf;
    @NonNull public final FrameLayout adContainer;

    /**
     * The five ConstraintLayout parameters run clCyy, clDy, clTsy, clGx, clGf; callers must pass
     * them in that order because the compiler cannot catch a swap between them.
     */
    protected FragmentFtThemeBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBar,
            LinearLayout llSearch, RecyclerView rankRecycler, ConstraintLayout clCyy, ConstraintLayout clDy,
            ConstraintLayout clTsy, ConstraintLayout clGx, ConstraintLayout clGf, FrameLayout adContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.llSearch = llSearch;
        this.rankRecycler = rankRecycler;
        this.clCyy = clCyy;
        this.clDy = clDy;
        this.clTsy = clTsy;
        this.clGx = clGx;
        this.clGf = clGf;
        this.adContainer = adContainer;
    }
}
