/*
 * Finds four views of the recommendation layout by id and gives them to the parent. sViewsWithIds
 * maps the shape container, tag flow layout and two lists to slots 1 to 4, and mapBindings fills a
 * five-slot array with the root in slot 0. The private constructor casts the slots, tags the root
 * and schedules a first pass. That pass only clears the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeConstraintLayout;
import com.ddx.coolmusic.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FragmentSearchRecommendBindingImpl extends FragmentSearchRecommendBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shape_constraint_layout, 1);
        sViewsWithIds.put(R.id.tag_flow_layout, 2);
        sViewsWithIds.put(R.id.rv_tags, 3);
        sViewsWithIds.put(R.id.rv_discovered, 4);
    }
    private long mDirtyFlags = -1L;

    public FragmentSearchRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentSearchRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes rvTags and slot 4 becomes rvDiscovered, matching rv_tags and
        // rv_discovered in the id table.
        super(bindingComponent, root, 0, (ShapeConstraintLayout) bindings[1], (TagFlowLayout) bindings[2],
                (RecyclerView) bindings[3], (RecyclerView) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the ones in hasPendingBindings and executeBindings, so the flag is
        // always read and written under the same monitor across threads.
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
