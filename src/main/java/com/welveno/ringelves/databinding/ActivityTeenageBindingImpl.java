/*
 * Builds the binding for this layout. A static id table tells mapBindings which slot of a six-slot
 * array each found view goes into. The private constructor casts those slots into the base class's
 * fields. A dirty flag drives the rebind cycle, but because the binding has no variables or
 * observed fields, a rebind only clears the flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public class ActivityTeenageBindingImpl extends ActivityTeenageBinding {
    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
     * example, the view with R.id.must_state_tv lands in bindings[3] and becomes mustStateTv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.must_state_tv, 3);
        sViewsWithIds.put(R.id.must_teenage_any, 4);
        sViewsWithIds.put(R.id.switch_tv, 5);
    }
    /**
     * Every bit is set at first (-1L), so hasPendingBindings is true from construction until
     * executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    public ActivityTeenageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root slot plus five id'd views, and the null includes argument means
        // there are no nested bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityTeenageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the id belongs to a view of the listed type; a layout that disagrees
        // fails here with a ClassCastException.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (ShapeLinearLayout) bindings[4], (TextView) bindings[5]);
        // Clears the root's tag before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write happens under the monitor, so it cannot interleave with executeBindings
            // resetting the flag to 0.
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
        // Every id is reported as accepted while nothing is stored, since the binding holds no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is ever registered, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
