/*
 * Creates the binding for the layout with three icon-and-label groups and a pager. Thirteen ids
 * are routed to slots 1 to 13, cast to their view types and handed to the parent in table order.
 * The root is then tagged with this binding and a bind is requested. Pending work is one flag word
 * guarded by this object's lock, and the bind pass only clears it, leaving all view state to
 * callers.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;

public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor. For example, the singer
        // label id lands in slot 3, which is cast to TextView and passed as the third view
        // argument.
        sViewsWithIds.put(R.id.ll_singer, 1);
        sViewsWithIds.put(R.id.iv_singer, 2);
        sViewsWithIds.put(R.id.tv_singer, 3);
        sViewsWithIds.put(R.id.ll_theme, 4);
        sViewsWithIds.put(R.id.iv_theme, 5);
        sViewsWithIds.put(R.id.tv_theme, 6);
        sViewsWithIds.put(R.id.ll_language, 7);
        sViewsWithIds.put(R.id.iv_language, 8);
        sViewsWithIds.put(R.id.tv_language, 9);
        sViewsWithIds.put(R.id.v_singer, 10);
        sViewsWithIds.put(R.id.v_theme, 11);
        sViewsWithIds.put(R.id.v_language, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }
    /**
     * Starts at -1, with all bits set, so a bind reads as pending from construction. The
     * constructor's invalidateAll call then narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are requested: the root in slot 0 plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3],
                (LinearLayout) bindings[4], (ImageView) bindings[5], (TextView) bindings[6], (LinearLayout) bindings[7],
                (ImageView) bindings[8], (TextView) bindings[9], (View) bindings[10], (View) bindings[11],
                (View) bindings[12], (ViewPager2) bindings[13]);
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
