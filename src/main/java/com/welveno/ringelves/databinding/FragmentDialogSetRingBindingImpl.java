/*
 * Builds the set-ring dialog binding. mapBindings walks the root's view tree and puts each view
 * whose id appears in sViewsWithIds into a 20-slot array. Slots 1 to 19 are then cast into the
 * base class's fields. The constructor registers the binding on the root and calls invalidateAll.
 * executeBindings only resets the dirty flag, because the layout has no expressions or variables.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeRelativeLayout;
import com.ddx.coolmusic.R;

public class FragmentDialogSetRingBindingImpl extends FragmentDialogSetRingBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids run from 1 to 19 and must line up with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_ad, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.rl_call, 3);
        sViewsWithIds.put(R.id.cb_call, 4);
        sViewsWithIds.put(R.id.rl_sms, 5);
        sViewsWithIds.put(R.id.cb_sms, 6);
        sViewsWithIds.put(R.id.rl_clock, 7);
        sViewsWithIds.put(R.id.cb_clock, 8);
        sViewsWithIds.put(R.id.rl_charge, 9);
        sViewsWithIds.put(R.id.cb_charge, 10);
        sViewsWithIds.put(R.id.rl_show, 11);
        sViewsWithIds.put(R.id.cb_show, 12);
        sViewsWithIds.put(R.id.rl_notification, 13);
        sViewsWithIds.put(R.id.cb_notification, 14);
        sViewsWithIds.put(R.id.rl_alarm, 15);
        sViewsWithIds.put(R.id.cb_alarm, 16);
        sViewsWithIds.put(R.id.rl_recharge, 17);
        sViewsWithIds.put(R.id.cb_recharge, 18);
        sViewsWithIds.put(R.id.btn_sure, 19);
    }
    private long mDirtyFlags = -1L;

    public FragmentDialogSetRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 covers the root slot plus the 19 id slots. A new id mapped to slot 20 would
        // need this count raised to 21, or it falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private FragmentDialogSetRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the layout view with that id has that type; a mismatch throws
        // ClassCastException during construction. An id missing from the layout leaves its slot
        // null, and that null reaches the @NonNull field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2],
                (ShapeRelativeLayout) bindings[3], (CheckBox) bindings[4], (ShapeRelativeLayout) bindings[5],
                (CheckBox) bindings[6], (ShapeRelativeLayout) bindings[7], (CheckBox) bindings[8],
                (ShapeRelativeLayout) bindings[9], (CheckBox) bindings[10], (ShapeRelativeLayout) bindings[11],
                (CheckBox) bindings[12], (ShapeRelativeLayout) bindings[13], (CheckBox) bindings[14],
                (ShapeRelativeLayout) bindings[15], (CheckBox) bindings[16], (ShapeRelativeLayout) bindings[17],
                (CheckBox) bindings[18], (TextView) bindings[19]);
        root.setTag(null);
        setRootTag(root);
        // Marks work pending and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no change notification can
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
