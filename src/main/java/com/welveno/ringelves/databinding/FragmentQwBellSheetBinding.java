/*
 * Declares an abstract binding that holds eight view references for one layout: plain Views,
 * TextViews, a ShapeLinearLayout and two RecyclerViews. The references are assigned once in the
 * protected constructor by a subclass that has found them. The first three arguments go to
 * ViewDataBinding unchanged.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeLinearLayout;

public abstract class FragmentQwBellSheetBinding extends ViewDataBinding {
    @NonNull public final View statusBarView;
    @NonNull public final TextView tvWdld;
    @NonNull public final View viewWdld;
    @NonNull public final TextView tvBdly;
    @NonNull public final View viewBdly;
    @NonNull public final ShapeLinearLayout slAdd;
    @NonNull public final RecyclerView recyclerViewBellList;
    @NonNull public final RecyclerView recyclerBdly;

    /**
     * The order pairs each TextView with the View after it, as with tvWdld and viewWdld. The
     * subclass's casts must keep this exact sequence, because fields of the same type would
     * otherwise swap silently.
     */
    protected FragmentQwBellSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, View statusBarView,
            TextView tvWdld, View viewWdld, TextView tvBdly, View viewBdly, ShapeLinearLayout slAdd,
            RecyclerView recyclerViewBellList, RecyclerView recyclerBdly) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBarView = statusBarView;
        this.tvWdld = tvWdld;
        this.viewWdld = viewWdld;
        this.tvBdly = tvBdly;
        this.viewBdly = viewBdly;
        this.slAdd = slAdd;
        this.recyclerViewBellList = recyclerViewBellList;
        this.recyclerBdly = recyclerBdly;
    }
}
