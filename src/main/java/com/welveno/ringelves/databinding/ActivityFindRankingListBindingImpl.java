/*
 * Builds the binding for a layout with three id-tagged views and no includes or variables. The id
 * table sends iv_ranking, find and recycler_view to slots 1, 2 and 3, and mapBindings returns four
 * slots with the root at 0. The constructor casts them into the parent fields before invalidating
 * once.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityFindRankingListBindingImpl extends ActivityFindRankingListBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_ranking, 1);
        sViewsWithIds.put(R.id.find, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    /**
     * -1L marks all bits dirty from the start; only 0 reads as clean in hasPendingBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityFindRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityFindRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (SmartRefreshLayout) bindings[2],
                (RecyclerView) bindings[3]);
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
        // Returns true for any id and keeps nothing, so setting a variable never fails and never
        // has an effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
