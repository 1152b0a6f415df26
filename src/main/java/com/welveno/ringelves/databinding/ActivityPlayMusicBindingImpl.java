/*
 * Connects a fourteen-view layout to its abstract binding, taking each view from the array filled
 * by mapBindings and casting it into the superclass constructor. Construction tags the root and
 * marks the binding dirty. After that, invalidateAll, hasPendingBindings and executeBindings share
 * a single dirty-flag word guarded by the instance lock. The layout declares no variables or
 * observed fields, so a rebind only clears that flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;

public class ActivityPlayMusicBindingImpl extends ActivityPlayMusicBinding {
    /**
     * Maps each view ID to its slot in the bindings array. The private constructor reads slots 1
     * through 14 back in this same order, so the numbers here and the casts there must stay
     * paired.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_status_bar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_ring, 3);
        sViewsWithIds.put(R.id.tv_video, 4);
        sViewsWithIds.put(R.id.iv_menu, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.bt_setting, 7);
        sViewsWithIds.put(R.id.tv_play_time, 8);
        sViewsWithIds.put(R.id.sb_progress, 9);
        sViewsWithIds.put(R.id.tv_total_time, 10);
        sViewsWithIds.put(R.id.iv_play_mode, 11);
        sViewsWithIds.put(R.id.iv_previous, 12);
        sViewsWithIds.put(R.id.iv_play, 13);
        sViewsWithIds.put(R.id.iv_next, 14);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty from creation. invalidateAll in
     * the constructor then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: one root slot plus the fourteen ID slots. Null is passed because
        // the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityPlayMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class found at that slot's ID, or construction throws
        // ClassCastException. The 0 tells the base class there are no observable fields to track.
        super(bindingComponent, root, 0, (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (ImageView) bindings[5], (ViewPager2) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (SeekBar) bindings[9], (TextView) bindings[10], (ImageView) bindings[11],
                (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14]);
        // Clears the root's tag after mapping has read it, then stores this binding on the root so
        // the view can be resolved back to its binding.
        root.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules a rebind, so executeBindings runs once before
        // the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag under the lock keeps it consistent with hasPendingBindings and
            // executeBindings on other threads.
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
        // No variables exist here; any id is accepted, nothing is stored, and true is returned.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields this is never asked to react, so it reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so binding amounts to clearing the dirty flag.
            mDirtyFlags = 0;
        }
    }
}
