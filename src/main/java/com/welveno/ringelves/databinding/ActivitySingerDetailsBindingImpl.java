/*
 * Binds eight id views straight into the ActivitySingerDetailsBinding fields, with no include. The
 * rebind cycle only toggles a dirty flag, since nothing is bound to the views and there is no
 * child to forward to.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivitySingerDetailsBindingImpl extends ActivitySingerDetailsBinding {
    /**
     * With nothing included, slot 1 is free, so the id views take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_singer, 1);
        sViewsWithIds.put(R.id.tv_singer_name, 2);
        sViewsWithIds.put(R.id.tv_all_count, 3);
        sViewsWithIds.put(R.id.tv_listen_count, 4);
        sViewsWithIds.put(R.id.tv_collect_count, 5);
        sViewsWithIds.put(R.id.rv_label, 6);
        sViewsWithIds.put(R.id.refresh_layout, 7);
        sViewsWithIds.put(R.id.rv_music, 8);
    }
    private long mDirtyFlags = -1L;

    public ActivitySingerDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots are the root plus eight id views. The null include table tells mapBindings there
        // is no nested layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySingerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[6],
                (SmartRefreshLayout) bindings[7], (RecyclerView) bindings[8]);
        // The marker tag left for mapBindings is cleared, and the root is tagged with this
        // binding.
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
            // No child binding exists, so the flag alone decides.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass; no view is changed.
            mDirtyFlags = 0;
        }
    }
}
