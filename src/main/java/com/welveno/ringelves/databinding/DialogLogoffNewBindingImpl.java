/*
 * Binds the logoff-new dialog layout, rooted in a ConstraintLayout with a title and two buttons.
 * The constructor maps the three views by id and reorders them into the superclass's cancel,
 * confirm, title order. It then schedules a first bind. A lock-guarded flag is the only state, set
 * by invalidateAll and cleared by executeBindings.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogLogoffNewBindingImpl extends DialogLogoffNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: tv_title is 1, btn_cancel is 2 and btn_confirm is 3. Slot 0 is the root.
        sViewsWithIds.put(com.welveno.ad.R.id.tv_title, 1);
        sViewsWithIds.put(com.welveno.base.R.id.btn_cancel, 2);
        sViewsWithIds.put(com.ddx.coolmusic.R.id.btn_confirm, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // non-zero while a rebind is pending
    private long bufferDirtyFlag = -1L;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public DialogLogoffNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 covers the root plus the three mapped slots.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLogoffNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2] becomes cancelButton, bindings[3]
        // confirmButton and bindings[1] titleText.
        super((DataBindingComponent)bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with a single dirty bit.
                bufferDirtyFlag = 0x1L;
        }
        // Schedules executeBindings after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings, and again after each invalidateAll.
            if (bufferDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; zeroing the flag ends the pending state.
            bufferDirtyFlag = 0;
        }
    }
}
