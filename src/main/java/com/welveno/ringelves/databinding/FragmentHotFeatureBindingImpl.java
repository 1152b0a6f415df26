/*
 * Creates FragmentHotFeatureBinding from an inflated root. Eight IDs are mapped to slots 1 to 8,
 * mapBindings collects the matching views, and the private constructor casts them in slot order
 * into the base fields. It then tags the root and calls invalidateAll, whose scheduled rebind runs
 * executeBindings and clears the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public class FragmentHotFeatureBindingImpl extends FragmentHotFeatureBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.rv_classify, 2);
        sViewsWithIds.put(R.id.cl_left, 3);
        sViewsWithIds.put(R.id.cl_top, 4);
        sViewsWithIds.put(R.id.cl_bottom, 5);
        sViewsWithIds.put(R.id.ad_fl, 6);
        sViewsWithIds.put(R.id.iv_like_title, 7);
        sViewsWithIds.put(R.id.like_recycle_view, 8);
    }
    private long mDirtyFlags = -1L;

    public FragmentHotFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 9 must exceed 8, the highest slot mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentHotFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5],
                (FrameLayout) bindings[6], (ImageView) bindings[7], (RecyclerView) bindings[8]);
        root.setTag(null);
        setRootTag(root);
        // Called last, after the fields and root tag are set, so the first rebind sees a complete
        // binding.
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
        // No observable fields are registered, so a change notification never triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
