/*
 * Builds the binding for a layout whose root contains an included white title bar. mapBindings
 * inflates that include into its own binding at slot 1 and finds three ID'd views at slots 2 to 4.
 * Each lifecycle call is mirrored into the included binding e: invalidateAll invalidates it too,
 * hasPendingBindings falls back to its state, and executeBindings flushes it. The only state
 * shared between methods is the dirty flag, which is read and written under the instance lock.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityQwClassifyBindingImpl extends ActivityQwClassifyBinding {
    /**
     * Holds include data for a single parent index, the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Index 0 is the root that contains the include. The tag name, slot 1 and layout resource
        // let mapBindings create an IncludeTitleBarWhiteBinding in that slot.
        sIncludes.setIncludes(0, new String[] {"include_title_bar_white"}, new int[] {1},
                new int[] {R.layout.include_title_bar_white});
        // ID slots start at 2 because slot 1 holds the include.
        sViewsWithIds.put(R.id.d, 2);
        sViewsWithIds.put(R.id.c, 3);
        sViewsWithIds.put(R.id.a, 4);
    }
    private long mDirtyFlags = -1L;

    public ActivityQwClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: root, include and three ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityQwClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to a binding, not a view, because mapBindings stores the include's
        // binding object there.
        super(bindingComponent, root, 0, (IncludeTitleBarWhiteBinding) bindings[1], (SmartRefreshLayout) bindings[2],
                (RecyclerView) bindings[3], (FrameLayout) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Invalidating the include first lets the single scheduled rebind refresh both bindings.
        e.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked under the lock; the include is queried only after the lock
            // is released, so this lock is never held while calling into the child.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so the result is pending exactly when the
        // included title bar still has work.
        return e.hasPendingBindings();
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
        // This binding has nothing of its own to set, but flushing the include here keeps it in
        // step with every rebind of the parent.
        e.executePendingBindings();
    }
}
