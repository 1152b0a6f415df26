/*
 * Builds the binding for a ten-view layout. The static table assigns each id a slot, mapBindings
 * fills an eleven-slot array from the view tree, and the private constructor casts slots 1 to 10
 * into the base fields in order. A dirty flag schedules rebinds, which only clear the flag because
 * there are no variables or observed fields.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class ActivityTeenageLockScreenBindingImpl extends ActivityTeenageLockScreenBinding {
    /**
     * Slots follow the constructor's parameter order, starting at 1 because slot 0 holds the root.
     * For example, R.id.box3 maps to 6, so bindings[6] is cast to ImageView and stored as box3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tip_tv, 1);
        sViewsWithIds.put(R.id.box1, 2);
        sViewsWithIds.put(R.id.must_input1_tv, 3);
        sViewsWithIds.put(R.id.box2, 4);
        sViewsWithIds.put(R.id.must_input2_tv, 5);
        sViewsWithIds.put(R.id.box3, 6);
        sViewsWithIds.put(R.id.must_input3_tv, 7);
        sViewsWithIds.put(R.id.box4, 8);
        sViewsWithIds.put(R.id.must_input4_tv, 9);
        sViewsWithIds.put(R.id.must_input_et, 10);
    }
    /**
     * Starts as -1L, with all bits set, so the binding reports pending work before the first
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeenageLockScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 is the root plus ten id'd views, and there is no include table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityTeenageLockScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If a slot holds a view of a different type than its cast, construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[9], (EditText) bindings[10]);
        root.setTag(null);
        setRootTag(root);
        // Last step, so the rebind it schedules sees a tagged root and stored fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the monitor keeps it from being lost against the reset in
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock it is written under.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind; no view is written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
