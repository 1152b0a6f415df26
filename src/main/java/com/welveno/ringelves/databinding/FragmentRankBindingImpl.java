/*
 * Builds the concrete binding for seven views by mapping ids to array slots and casting each slot
 * to the matching base-constructor parameter. mDirtyFlags, accessed under the instance lock, tells
 * whether a rebind is pending. It is set on creation and by invalidateAll, and cleared by
 * executeBindings, which binds no data because the layout has no variables or observed fields.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;

public class FragmentRankBindingImpl extends FragmentRankBinding {
    /**
     * Slots 1 to 7 follow the base constructor's order, so the tabs take the odd slots and the
     * indicators the even ones.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_first, 1);
        sViewsWithIds.put(R.id.indicator_first, 2);
        sViewsWithIds.put(R.id.tab_second, 3);
        sViewsWithIds.put(R.id.indicator_second, 4);
        sViewsWithIds.put(R.id.tab_third, 5);
        sViewsWithIds.put(R.id.indicator_third, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    /**
     * -1 sets every bit, so the binding is pending from creation until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover index 7. For example, R.id.indicator_second maps to 4 and is cast to
        // View as indicatorSecond.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FragmentRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (View) bindings[2], (LinearLayout) bindings[3],
                (View) bindings[4], (LinearLayout) bindings[5], (View) bindings[6], (ViewPager2) bindings[7]);
        // The root's tag is replaced by this binding before the first rebind is requested.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit this layout needs.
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
        // No variables exist, so any id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the pending flag, which is the whole rebind for this layout.
            mDirtyFlags = 0;
        }
    }
}
