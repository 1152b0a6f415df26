/*
 * Builds FragmentKnowledgeBinding from an inflated root by mapping six view IDs to slots 1 to 6,
 * casting the collected views into the base fields and scheduling the first bind. The binding has
 * no variables or expressions, so after construction its only work is tracking and clearing
 * mDirtyFlags.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class FragmentKnowledgeBindingImpl extends FragmentKnowledgeBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_knowledge1, 1);
        sViewsWithIds.put(R.id.iv_knowledge2, 2);
        sViewsWithIds.put(R.id.iv_knowledge3, 3);
        sViewsWithIds.put(R.id.iv_knowledge4, 4);
        sViewsWithIds.put(R.id.iv_knowledge5, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 7 gives slots 0 to 6, enough for the highest mapped slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (FrameLayout) bindings[6]);
        // The plain view tag is cleared, then setRootTag records this binding on the root so the
        // binding can be found from the view.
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
        // With no expressions to evaluate, a rebind only resets the flag to 0, which makes
        // hasPendingBindings return false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
