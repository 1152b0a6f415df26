/*
 * Binds the call video layout. Four ids are mapped to slots, each slot is cast to its field's type
 * and passed to the parent, and the root is tagged with this binding. Each scheduled rebind only
 * clears the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;
import com.google.android.material.tabs.TabLayout;

public class FragmentCallVideoBindingImpl extends FragmentCallVideoBinding {
    /**
     * Slots 1 to 4: title bar, tab layout, search, view pager.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar_view, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.search_view, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    private long mDirtyFlags = -1L;

    public FragmentCallVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentCallVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots match the parent order one to one. Each cast throws ClassCastException during
        // construction if the view at that id has a different type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TabLayout) bindings[2], (ImageView) bindings[3],
                (ViewPager2) bindings[4]);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
        // Returns true for any id and keeps nothing.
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
