/*
 * Exposes the list view of the ring list layout and can inflate that layout on its own. The
 * subclass sets the field once from slot 1.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public abstract class FragmentDialogRingListBinding extends ViewDataBinding {
    @NonNull public final RecyclerView recyclerView;

    protected FragmentDialogRingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and with attachToParent set to false, so the caller must add the
     * returned root to a container.
     */
    @NonNull
    public static FragmentDialogRingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_dialog_ring_list, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
