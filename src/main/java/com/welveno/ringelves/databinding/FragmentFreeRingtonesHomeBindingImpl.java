/*
 * Fills the seven view fields from one pass over the view tree and runs a dirty-flag cycle that
 * binds nothing. The public constructor chains into the private one, which casts array slots into
 * the superclass fields, tags the root and marks everything dirty; executeBindings later resets
 * the flag to zero.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FragmentFreeRingtonesHomeBindingImpl extends FragmentFreeRingtonesHomeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.tv_group_name, 4);
        sViewsWithIds.put(R.id.rv_title, 5);
        sViewsWithIds.put(R.id.tv_play_all, 6);
        sViewsWithIds.put(R.id.rv_ring_list, 7);
    }
    private long mDirtyFlags = -1L;

    public FragmentFreeRingtonesHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the highest slot, 7, plus one; the null argument means no included
        // layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentFreeRingtonesHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its field expects, so a view of another type under that id
        // throws ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (SmartRefreshLayout) bindings[2],
                (Banner) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6],
                (RecyclerView) bindings[7]);
        // The root's plain tag is cleared before setRootTag links this binding to the root view.
        root.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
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
    }
}
