/*
 * Resolves fourteen views by id into the abstract binding's single-letter fields and runs a
 * dirty-flag cycle with nothing to bind. mapBindings fills a fifteen-slot array from the id table,
 * and the private constructor casts slots 1 to 14 in a fixed order into the superclass.
 * invalidateAll then schedules executeBindings, which clears the flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class FragmentFreeRingtonesRankBindingImpl extends FragmentFreeRingtonesRankBinding {
    /**
     * Slot numbers follow the constructor's parameter order rather than the alphabet: the id keyed
     * j takes slot 1 and a takes slot 13, matching the View and FrameLayout parameters at those
     * positions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.j, 1);
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.k, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.l, 5);
        sViewsWithIds.put(R.id.f, 6);
        sViewsWithIds.put(R.id.m, 7);
        sViewsWithIds.put(R.id.g, 8);
        sViewsWithIds.put(R.id.n, 9);
        sViewsWithIds.put(R.id.i, 10);
        sViewsWithIds.put(R.id.o, 11);
        sViewsWithIds.put(R.id.p, 12);
        sViewsWithIds.put(R.id.a, 13);
        sViewsWithIds.put(R.id.h, 14);
    }
    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen is the top slot, 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentFreeRingtonesRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (TextView) bindings[7],
                (LinearLayout) bindings[8], (TextView) bindings[9], (LinearLayout) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (FrameLayout) bindings[13], (LinearLayout) bindings[14]);
        root.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flag with 1 and requests a rebind, so a fresh binding reports
        // pending bindings until executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
