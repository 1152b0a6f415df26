/*
 * Locates seven views of the home layout by resource id and passes them to the parent's typed
 * fields, then keeps a lock-guarded dirty flag for the data-binding rebind cycle. The public
 * constructor builds the bindings array with the static id table; the private one casts each slot,
 * tags the root with this binding and calls invalidateAll, which schedules executeBindings through
 * requestRebind. executeBindings only clears the flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
    /**
     * Slots run 1 to 7, so mapBindings is asked for 8 entries; a new id needs both a new slot here
     * and a larger count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.search_bar, 2);
        sViewsWithIds.put(R.id.iv_red, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.rv_recommend, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.fragmentContainer, 7);
    }
    private long mDirtyFlags = -1L;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A mismatch between slot and cast, such as putting view_pager anywhere but 6, would fail
        // at the cast.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3],
                (TabLayout) bindings[4], (RecyclerView) bindings[5], (ViewPager2) bindings[6],
                (FrameLayout) bindings[7]);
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
