/*
 * Looks up three views by resource id and hands them to the parent's fields, then tracks a pending
 * rebind. The public constructor builds a four-slot array with the static table; the private one
 * casts slots 1 to 3, attaches this binding to the root and invalidates. The dirty flag lives
 * under this object's lock and executeBindings only resets it.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public class FragmentHomePopularBindingImpl extends FragmentHomePopularBinding {
    /**
     * iv_search_hist is slot 1, ll_ad_container 2 and rv 3; each cast below must use the matching
     * type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_search_hist, 1);
        sViewsWithIds.put(R.id.ll_ad_container, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    private long mDirtyFlags = -1L;

    public FragmentHomePopularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentHomePopularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[2],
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
            // True from construction until executeBindings sets the flag to 0.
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
