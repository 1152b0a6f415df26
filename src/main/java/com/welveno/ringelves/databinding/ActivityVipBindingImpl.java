/*
 * Builds the binding for a layout with an included title bar and eleven id'd views. mapBindings
 * fills a thirteen-slot array from the include table and the id table, and the private constructor
 * casts each slot into the base class's fields in parameter order. Invalidation and pending checks
 * also reach into the nested toolbar binding, and each rebind runs the toolbar's pending work too.
 * No variables or observed fields exist, so this binding's own rebind only clears its flag.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class ActivityVipBindingImpl extends ActivityVipBinding {
    /**
     * Sized for one layout with includes, the root at index 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root's include tagged include_title_bar is inflated from R.layout.include_title_bar,
        // and its binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Id'd views take slots 2 to 12 in parameter order, because slot 1 belongs to the include.
        // For example, R.id.iv_wechat_check maps to 10, so bindings[10] becomes ivWechatCheck.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.vip_period_valid_tv, 4);
        sViewsWithIds.put(R.id.rv_vip_combo, 5);
        sViewsWithIds.put(R.id.tv_discount, 6);
        sViewsWithIds.put(R.id.ll_alipay, 7);
        sViewsWithIds.put(R.id.iv_alipay_check, 8);
        sViewsWithIds.put(R.id.ll_wechat, 9);
        sViewsWithIds.put(R.id.iv_wechat_check, 10);
        sViewsWithIds.put(R.id.tv_agree, 11);
        sViewsWithIds.put(R.id.btPay, 12);
    }
    /**
     * Starts as -1L, with every bit set, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is the root, the include and eleven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to IncludeTitleBarBinding, and the other slots must hold views of the
        // listed types or a ClassCastException is thrown.
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[6],
                (LinearLayout) bindings[7], (ImageView) bindings[8], (LinearLayout) bindings[9],
                (ImageView) bindings[10], (TextView) bindings[11], (ShapeTextView) bindings[12]);
        // Clears the root's tag so that setRootTag can store this binding on the root.
        root.setTag(null);
        setRootTag(root);
        // toolbar is non-null here only if mapBindings found the include, and invalidateAll calls
        // into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the monitor so it cannot be lost against the reset in executeBindings.
            mDirtyFlags = 1L;
        }
        // Passes the invalidation to the title bar so it is rebound with this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from its own flag first and checks the nested binding only when its own
            // flag is 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested title bar runs its pending bindings in the same pass, right after this
        // binding's flag is cleared.
        toolbar.executePendingBindings();
    }
}
