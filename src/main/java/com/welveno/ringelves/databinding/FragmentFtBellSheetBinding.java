/*
 * Exposes five views of one layout as final fields, each of a distinct type: a LinearLayout, a
 * TextView, an ImageView, a FrameLayout and a RecyclerView. The subclass assigns each field once,
 * after looking the view up by id.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentFtBellSheetBinding extends ViewDataBinding {
    @NonNull public final LinearLayout toolbar;
    @NonNull public final TextView tvAllCount;
    @NonNull public final ImageView myFavoriteCollection;
    @NonNull public final FrameLayout adView;
    @NonNull public final RecyclerView rvBellList;

    /**
     * Every parameter has its own type, so a misordered call fails to compile instead of mixing up
     * fields.
     */
    protected FragmentFtBellSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout toolbar, TextView tvAllCount, ImageView myFavoriteCollection, FrameLayout adView,
            RecyclerView rvBellList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvAllCount = tvAllCount;
        this.myFavoriteCollection = myFavoriteCollection;
        this.adView = adView;
        this.rvBellList = rvBellList;
    }
}
