/*
 * Finds eleven views of one layout in a single mapBindings pass and stores them in the abstract
 * binding's final fields, with a dirty flag that executeBindings only clears. A static table built
 * once per class load maps the ids to slots 1 to 11, so the array passed in has twelve entries.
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

public class FragmentFtHomeBindingImpl extends FragmentFtHomeBinding {
    /**
     * Order here must match the constructor's casts: slots 3 to 6, 8 and 10 are TextViews, 9 and
     * 11 are RecyclerViews, and 7 is the FrameLayout ad_view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.ll_search, 2);
        sViewsWithIds.put(R.id.tv_zhuti, 3);
        sViewsWithIds.put(R.id.tv_paixing, 4);
        sViewsWithIds.put(R.id.tv_changjing, 5);
        sViewsWithIds.put(R.id.tv_yuzhong, 6);
        sViewsWithIds.put(R.id.ad_view, 7);
        sViewsWithIds.put(R.id.tv_rdpx_all, 8);
        sViewsWithIds.put(R.id.rv_ring, 9);
        sViewsWithIds.put(R.id.tv_gstj_all, 10);
        sViewsWithIds.put(R.id.rv_singer, 11);
    }
    private long mDirtyFlags = -1L;

    public FragmentFtHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the highest slot, 11, plus one; no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentFtHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[7],
                (TextView) bindings[8], (RecyclerView) bindings[9], (TextView) bindings[10],
                (RecyclerView) bindings[11]);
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
        // Every variable id is accepted and dropped, since this class has no variable fields to
        // store it in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Setting the flag to 0 is the full rebind; hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
