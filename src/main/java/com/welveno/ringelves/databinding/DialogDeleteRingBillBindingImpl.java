/*
 * Binds the delete-ring-bill dialog layout, with a root FrameLayout and two ShapeTextView buttons.
 * The constructor maps the views by id, passes the buttons up to the superclass and marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings then share one lock-guarded
 * flag. No variables or observable fields are bound, so a rebind only clears that flag.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogDeleteRingBillBindingImpl extends DialogDeleteRingBillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // with slots 1 and 2 used the array needs length 3.
        sViewsWithIds.put(com.welveno.ad.R.id.tv_cancel, 1);
        sViewsWithIds.put(com.ddx.coolmusic.R.id.tv_confirm, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // non-zero while a rebind is pending
    private long bufferDirtyFlag = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public DialogDeleteRingBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 3 is the root plus the two mapped ids. It must be at least the largest slot
        // in sViewsWithIds plus one.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeleteRingBillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Slots 1 and 2 must line up with the
        // superclass's cancel-then-confirm parameter order.
        super((DataBindingComponent)bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root once mapping is done. setRootTag then records this binding on
        // the root view so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so its first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value, including the initial -1, with a single dirty bit.
                bufferDirtyFlag = 0x1L;
        }
        // Runs after the lock is released and schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, and again after each
            // invalidateAll.
            if (bufferDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the only effect is resetting the flag, which makes
            // hasPendingBindings return false.
            bufferDirtyFlag = 0;
        }
    }
}
