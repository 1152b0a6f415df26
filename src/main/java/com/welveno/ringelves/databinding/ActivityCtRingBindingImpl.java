/*
 * Maps the inflated tree into six slots. The include table puts include_title_bar at slot 2, and
 * the id table fills 1, 3, 4 and 5: cl_header goes to 1, so bindings[1] becomes clHeader and
 * bindings[2] becomes top. Shifting either table without the other would cast the wrong object.
 * Invalidation, pending checks and execution all reach top, so the title bar rebinds with the
 * screen. No variable or observable field drives a view.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCtRingBindingImpl extends ActivityCtRingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 2 is used here because cl_header already has slot 1 in the id table below.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.cl_header, 1);
        sViewsWithIds.put(R.id.tv_play_all, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    /**
     * -1 means dirty until the first bind; executeBindings sets 0 and invalidateAll sets 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCtRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCtRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (IncludeTitleBarBinding) bindings[2],
                (TextView) bindings[3], (SmartRefreshLayout) bindings[4], (RecyclerView) bindings[5]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        top.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding is clean, so the included title bar decides.
        return top.hasPendingBindings();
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
        top.executePendingBindings();
    }
}
