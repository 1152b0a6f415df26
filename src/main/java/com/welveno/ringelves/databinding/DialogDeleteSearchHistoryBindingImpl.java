/*
 * Binds the delete-search-history dialog layout: a root FrameLayout holding cancel and confirm
 * ShapeTextViews. The constructor looks up the views by id, passes the buttons to the superclass
 * and schedules a first bind. A single synchronized flag records whether a rebind is pending.
 * executeBindings binds nothing and only clears that flag.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogDeleteSearchHistoryBindingImpl extends DialogDeleteSearchHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 of the bindings array is the root. The cancel and confirm ids take slots 1 and 2,
        // which the constructor casts back to ShapeTextView.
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

    public DialogDeleteSearchHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDeleteSearchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, then bindings[1] as tvCancel and bindings[2] as tvConfirm.
        super((DataBindingComponent)bindingComponent, root, 0
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root's tag after mapping. setRootTag stores this binding on the root so it can
        // be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first scheduled pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single dirty bit, overwriting the initial -1.
                bufferDirtyFlag = 0x1L;
        }
        // Called outside the synchronized block; it schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (bufferDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields means nothing is observed here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is the whole bind step and ends the pending state.
            bufferDirtyFlag = 0;
        }
    }
}
