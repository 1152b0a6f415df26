/*
 * Abstract binding exposing four LinearLayouts and a RecyclerView from a ring sheet layout, one of
 * the rows holding ads. The subclass finds the views and passes them in, and they are kept as
 * final references.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRingSheetPopularBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llCreateList;
    @NonNull public final LinearLayout llRing;
    @NonNull public final LinearLayout llLikeRing;
    @NonNull public final LinearLayout llAdContainer;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Four parameters share the LinearLayout type, so their order is the only thing that ties each
     * one to its field.
     */
    protected FragmentRingSheetPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llCreateList, LinearLayout llRing, LinearLayout llLikeRing, LinearLayout llAdContainer,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llCreateList = llCreateList;
        this.llRing = llRing;
        this.llLikeRing = llLikeRing;
        this.llAdContainer = llAdContainer;
        this.recyclerView = recyclerView;
    }
}
