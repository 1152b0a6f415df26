/*
 * Locates five ID'd views via mapBindings and casts them into the abstract binding in slot order.
 * Because the layout has no includes, variables or observed fields, the dirty flag shared by
 * invalidateAll, hasPendingBindings and executeBindings is the whole of its state. A rebind just
 * clears that flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public class ActivityRankDetailBindingImpl extends ActivityRankDetailBinding {
    /**
     * The slot numbers 1 to 5 must match the order of the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sl_rank_bg, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_rank_icon, 3);
        sViewsWithIds.put(R.id.tv_rank_name, 4);
        sViewsWithIds.put(R.id.ll_play_all, 5);
    }
    /**
     * All bits set means dirty until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityRankDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root plus five views; null means no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityRankDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose class differs from its cast here makes construction fail with
        // ClassCastException.
        super(bindingComponent, root, 0, (ShapeLinearLayout) bindings[1], (ImageView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[5]);
        // The mapping tag is cleared first, and then the binding is attached to the root.
        root.setTag(null);
        setRootTag(root);
        // Ensures a rebind is scheduled right after construction.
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
            // Reads under the lock, so a clear made on another thread is seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables to set: the id is ignored and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to views; resetting the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
