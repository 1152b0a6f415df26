/*
 * Exposes the five views of the ring bill layout and can inflate that layout directly. The fields
 * are set once by the subclass constructor from id-mapped slots 1 to 5.
 */
package com.welveno.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public abstract class FragmentDialogRingBillBinding extends ViewDataBinding {
    @NonNull public final TextView ringBillButton;
    @NonNull public final TextView timerView;
    @NonNull public final TextView setTimerButton;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView addButton;

    protected FragmentDialogRingBillBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView ringBillButton, TextView timerView, TextView setTimerButton, RecyclerView recyclerView,
            TextView addButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ringBillButton = ringBillButton;
        this.timerView = timerView;
        this.setTimerButton = setTimerButton;
        this.recyclerView = recyclerView;
        this.addButton = addButton;
    }

    /**
     * Inflates fragment_dialog_ring_bill with no parent and without attaching, using the default
     * binding component. The returned root therefore has no parent, and the caller must add it to
     * a container or window before it is shown.
     */
    @NonNull
    public static FragmentDialogRingBillBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.fragment_dialog_ring_bill, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
