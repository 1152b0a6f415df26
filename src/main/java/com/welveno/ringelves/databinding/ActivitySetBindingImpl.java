/*
 * Binds the views of one layout to the fields of ActivitySetBinding. The static tables tell
 * mapBindings which slot each view belongs in, and the private constructor casts each slot into
 * its field. After that a dirty-flag cycle runs: invalidateAll marks this binding and the nested
 * title bar dirty and asks for a rebind. executeBindings clears the flag and flushes the title
 * bar, since no values are bound here. hasPendingBindings stays true until both sides have run.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivitySetBindingImpl extends ActivitySetBinding {
    /**
     * One include group, for the title-bar layout nested directly in the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Group 0 is the view at binding index 0, the root. Its include fills slot 1 of the
        // bindings array and comes from include_title_bar_white.
        sIncludes.setIncludes(0, new String[] {"include_title_bar_white"}, new int[] {1},
                new int[] {R.layout.include_title_bar_white});
        // Id views take slots 2 to 12 in the order the base constructor expects them. Each slot
        // number here must match the array index cast in the private constructor.
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.l, 4);
        sViewsWithIds.put(R.id.h, 5);
        sViewsWithIds.put(R.id.m, 6);
        sViewsWithIds.put(R.id.k, 7);
        sViewsWithIds.put(R.id.n, 8);
        sViewsWithIds.put(R.id.e, 9);
        sViewsWithIds.put(R.id.g, 10);
        sViewsWithIds.put(R.id.b, 11);
        sViewsWithIds.put(R.id.p, 12);
    }
    /**
     * -1L has every bit set, so the binding counts as pending from the moment it exists. The
     * constructor's invalidateAll later narrows it to 1L.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots hold the root at 0, the include at 1 and eleven id views at 2 to 12. The count
        // must reach past the highest slot used, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivitySetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IncludeTitleBarWhiteBinding) bindings[1], (LinearLayout) bindings[2],
                (LinearLayout) bindings[3], (SwitchCompat) bindings[4], (LinearLayout) bindings[5],
                (SwitchCompat) bindings[6], (LinearLayout) bindings[7], (SwitchCompat) bindings[8],
                (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11],
                (TextView) bindings[12]);
        // Clears the tag that marked the root for mapBindings, then stores this binding on the
        // root so it can be fetched from the view later.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass for both this binding and the nested title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against calls from other threads. The child call and
        // requestRebind run after it is released.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        o.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag is checked first; only when it is clear does the answer come from the
            // nested title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return o.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are kept: the value is dropped and true is returned for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is tracked, so a field change never
        // schedules a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the work. An invalidateAll that arrives during the pass sets
        // it again, so that request is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // No view values are set at this level, so the only work is flushing the nested title bar.
        o.executePendingBindings();
    }
}
