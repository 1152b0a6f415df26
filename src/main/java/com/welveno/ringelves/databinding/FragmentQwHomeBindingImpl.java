/*
 * Creates the concrete binding by mapping twelve view ids to array slots, finding those views in
 * the hierarchy and casting each one into the base constructor's order. One dirty-flag field, read
 * and written under the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. No variables or observed fields are bound, so a rebind only resets the flag.
 * Construction finishes by marking the binding dirty and requesting the first pass.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentQwHomeBindingImpl extends FragmentQwHomeBinding {
    /**
     * Slot numbers 1 to 12 mirror the base constructor's view parameters. Slot 0 is not read by
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar_view, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.ad_container, 5);
        sViewsWithIds.put(R.id.tv_rmly, 6);
        sViewsWithIds.put(R.id.view_rmly, 7);
        sViewsWithIds.put(R.id.tv_sply, 8);
        sViewsWithIds.put(R.id.view_sply, 9);
        sViewsWithIds.put(R.id.tv_rdpx_all, 10);
        sViewsWithIds.put(R.id.recycler_rm, 11);
        sViewsWithIds.put(R.id.recycler_sp, 12);
    }
    /**
     * With all bits set (-1), hasPendingBindings is true from the start. invalidateAll lowers the
     * value to 1, and executeBindings lowers it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentQwHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots make index 12 valid. For example, R.id.banner maps to 4, so that view
        // fills bindings[4] and is cast to Banner for the banner field. If an id is absent, its
        // slot stays null and the cast keeps it null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentQwHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2],
                (SmartRefreshLayout) bindings[3], (Banner) bindings[4], (FrameLayout) bindings[5],
                (TextView) bindings[6], (View) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (TextView) bindings[10], (RecyclerView) bindings[11], (RecyclerView) bindings[12]);
        // Clears the root's previous tag, then ties the root to this binding so the binding can be
        // found from that view.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because no variable needs its own flag.
            mDirtyFlags = 1L;
        }
        // Requested after the lock is released, so the schedule call runs without holding this
        // object's monitor.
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
        // Reports success for any id and ignores the value, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, matching the count of 0 given to the base
        // constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty state, and no view is changed.
            mDirtyFlags = 0;
        }
    }
}
