/*
 * Binds the feedback-success dialog layout, rooted in a ConstraintLayout with three mapped child
 * views. The constructor maps the views by id and reorders them into the superclass's parameter
 * order. It then schedules a first bind. The only state is a lock-guarded pending flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogFeedbackSuccessBindingImpl extends DialogFeedbackSuccessBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots: ll_center is 1, must_content_tv is 2 and must_cancel_any is 3. Slot 0 stays for
        // the root.
        sViewsWithIds.put(com.ddx.coolmusic.R.id.ll_center, 1);
        sViewsWithIds.put(com.ddx.coolmusic.R.id.must_content_tv, 2);
        sViewsWithIds.put(com.ddx.coolmusic.R.id.must_cancel_any, 3);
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

    public DialogFeedbackSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4 is the root plus the three mapped slots.
        this((DataBindingComponent) bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogFeedbackSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is center, cancel, content, so slots go in as 1, 3, 2. For example,
        // bindings[3] (must_cancel_any) becomes cancelButton and bindings[2] becomes contentText.
        super((DataBindingComponent)bindingComponent, root, 0
            , (com.allen.library.shape.ShapeLinearLayout) bindings[1]
            , (com.allen.library.shape.ShapeTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with a single dirty bit.
                bufferDirtyFlag = 0x1L;
        }
        // Schedules executeBindings once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending from construction until the first executeBindings, and after each
            // invalidateAll.
            if (bufferDirtyFlag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound; zeroing the flag is what makes hasPendingBindings return false.
            bufferDirtyFlag = 0;
        }
    }
}
