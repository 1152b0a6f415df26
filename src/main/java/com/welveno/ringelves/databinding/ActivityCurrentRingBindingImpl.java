/*
 * Turns an inflated layout into typed view references for its abstract parent binding, which has
 * no data variables to bind. The static tables steer mapBindings: slot 0 is the root, slot 1 is
 * the included title bar's own binding, and slots 2 to 14 are the id-tagged views. The constructor
 * casts those slots into the parent's fields and then invalidates, so a first pass of
 * executeBindings is scheduled. That pass only clears the dirty flag and flushes the title bar
 * binding.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivityCurrentRingBindingImpl extends ActivityCurrentRingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        sViewsWithIds.put(R.id.tv_ringtone, 2);
        sViewsWithIds.put(R.id.iv_call_status, 3);
        sViewsWithIds.put(R.id.tv_call_change, 4);
        sViewsWithIds.put(R.id.tv_alarm, 5);
        sViewsWithIds.put(R.id.iv_ring_status, 6);
        sViewsWithIds.put(R.id.tv_ring_change, 7);
        sViewsWithIds.put(R.id.tv_notification, 8);
        sViewsWithIds.put(R.id.iv_lock_status, 9);
        sViewsWithIds.put(R.id.tv_lock_change, 10);
        sViewsWithIds.put(R.id.tv_message, 11);
        sViewsWithIds.put(R.id.iv_charge_status, 12);
        sViewsWithIds.put(R.id.tv_charge_change, 13);
        sViewsWithIds.put(R.id.ad_container, 14);
    }
    private long mDirtyFlags = -1L;

    public ActivityCurrentRingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 15 must cover the highest slot used: the root at 0, the title bar at
        // 1, and thirteen ids at 2 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCurrentRingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot numbers in the id table, and a slot holding a different
        // view type throws ClassCastException here. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (TextView) bindings[2],
                (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (ImageView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (ImageView) bindings[12], (TextView) bindings[13], (FrameLayout) bindings[14]);
        // Clears the tag mapBindings read, then setRootTag attaches this binding to the root view
        // so it can be looked up from that view later.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The included binding keeps its own dirty state, so invalidation has to be passed down to
        // it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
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
        toolbar.executePendingBindings();
    }
}
