/*
 * Finds eleven views by resource id and passes them, cast to their types, into the parent's
 * fields, then manages a lock-guarded dirty flag. Construction builds an array of 12 from the
 * static table, casts slots 1 to 11 in order, attaches this binding to the root and invalidates;
 * requestRebind later leads to executeBindings, which only clears the flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class FragmentHomeFreeBindingImpl extends FragmentHomeFreeBinding {
    /**
     * The table order fixes the cast order below: banner is 2, so bindings[2] must be cast to
     * Banner, and fl_ad is 9 for the FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.view_status_bar, 3);
        sViewsWithIds.put(R.id.iv_red, 4);
        sViewsWithIds.put(R.id.tv_singer, 5);
        sViewsWithIds.put(R.id.tv_theme, 6);
        sViewsWithIds.put(R.id.tv_language, 7);
        sViewsWithIds.put(R.id.tv_ring, 8);
        sViewsWithIds.put(R.id.fl_ad, 9);
        sViewsWithIds.put(R.id.tab_layout, 10);
        sViewsWithIds.put(R.id.view_pager, 11);
    }
    /**
     * Begins at -1L so hasPendingBindings is true even before invalidateAll assigns 1L.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomeFreeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentHomeFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[1], (Banner) bindings[2], (View) bindings[3],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (FrameLayout) bindings[9], (TabLayout) bindings[10], (ViewPager2) bindings[11]);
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
        // Any variable id is reported as set and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 local fields passed to the parent, there are no observed fields to
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
