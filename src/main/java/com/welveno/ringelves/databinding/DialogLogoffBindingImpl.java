/*
 * Binds the logoff dialog layout: a root FrameLayout with cancel and confirm ShapeTextViews.
 * Construction maps the views by id, passes the buttons to the superclass and marks the binding
 * dirty. invalidateAll, hasPendingBindings and executeBindings share one synchronized flag. There
 * are no variables or observed fields, so binding does nothing beyond clearing that flag.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogLogoffBindingImpl extends DialogLogoffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The cancel id takes slot 1 and the confirm id slot 2. Slot 0 is the root.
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

    public DialogLogoffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root plus the two mapped ids.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogLogoffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then slot 1 as tvCancel and slot 2 as tvConfirm.
        super((DataBindingComponent)bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag records this binding on the root view so
        // DataBindingUtil can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts the new binding in the pending state so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with one dirty bit.
                bufferDirtyFlag = 0x1L;
        }
        // Runs after the lock is released and schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value is pending, so this is true before the first bind.
            if (bufferDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only bind work is resetting the flag to 0.
            bufferDirtyFlag = 0;
        }
    }
}
