/*
 * Abstract holder for three views, an ImageView, a LinearLayout and a RecyclerView, assigned once
 * from constructor arguments in field order; the subclass supplies them from slots 1 to 3.
 */
package com.welveno.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomePopularBinding extends ViewDataBinding {
    @NonNull public final ImageView ivSearchHist;
    @NonNull public final LinearLayout llAdContainer;
    @NonNull public final RecyclerView rv;

    protected FragmentHomePopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSearchHist, LinearLayout llAdContainer, RecyclerView rv) {
        // Parent constructor first, then the fields; no argument is checked for null.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSearchHist = ivSearchHist;
        this.llAdContainer = llAdContainer;
        this.rv = rv;
    }
}
