/*
 * Finds nine views in an inflated layout by resource id and hands them to the parent as typed
 * fields, then tracks whether a rebind is pending. The constructor maps the view tree into an
 * array using the static id table, casts each slot, tags the root with this binding and marks it
 * dirty. invalidateAll sets the dirty flag and executeBindings clears it, both under this object's
 * lock; no expressions are applied.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public class FragmentFtThemeBindingImpl extends FragmentFtThemeBinding {
    /**
     * Slot numbers run 1 to 9, so the array from mapBindings must hold 10 entries; slot 0 is never
     * read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.rank_recycler, 3);
        sViewsWithIds.put(R.id.cl_cyy, 4);
        sViewsWithIds.put(R.id.cl_dy, 5);
        sViewsWithIds.put(R.id.cl_tsy, 6);
        sViewsWithIds.put(R.id.cl_gx, 7);
        sViewsWithIds.put(R.id.cl_gf, 8);
        sViewsWithIds.put(R.id.ad_container, 9);
    }
    private long mDirtyFlags = -1L;

    public FragmentFtThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentFtThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order must match the id table: for example rank_recycler maps to 3, so bindings[3]
        // becomes the RecyclerView field.
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (RecyclerView) bindings[3],
                (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[8], (FrameLayout) bindings[9]);
        root.setTag(null);
        setRootTag(root);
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
        // Reports every variable id as handled and stores nothing.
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
