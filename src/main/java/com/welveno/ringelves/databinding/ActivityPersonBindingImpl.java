/*
 * Maps the root, the included title bar and sixteen views into an eighteen-slot array and passes
 * slots 1 to 17 to the base constructor in order. The view table assigns each id its slot, and the
 * constructor casts each slot to the type its field expects. Only the dirty flag and the toolbar
 * binding carry state: invalidateAll, hasPendingBindings and executeBindings each handle the flag
 * and then forward to the toolbar.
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
import com.ddx.coolmusic.R;

public class ActivityPersonBindingImpl extends ActivityPersonBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include hangs under the root in slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Slots 2 to 17 follow the field order; for example, tv_city is slot 14, which the
        // constructor casts to TextView for tvCity.
        sViewsWithIds.put(R.id.rl_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.iv_head_arrow, 4);
        sViewsWithIds.put(R.id.rl_nickname, 5);
        sViewsWithIds.put(R.id.tv_nick_name, 6);
        sViewsWithIds.put(R.id.tv_id, 7);
        sViewsWithIds.put(R.id.rl_gender, 8);
        sViewsWithIds.put(R.id.tv_gender, 9);
        sViewsWithIds.put(R.id.rl_birth, 10);
        sViewsWithIds.put(R.id.tv_birth, 11);
        sViewsWithIds.put(R.id.rl_constellation, 12);
        sViewsWithIds.put(R.id.tv_constellation, 13);
        sViewsWithIds.put(R.id.tv_city, 14);
        sViewsWithIds.put(R.id.rl_mobile, 15);
        sViewsWithIds.put(R.id.tv_mobile, 16);
        sViewsWithIds.put(R.id.rl_account, 17);
    }
    private long mDirtyFlags = -1L;

    public ActivityPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: 0 is the root, 1 the title bar binding, and 2 to 17 the views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast, such as a non-ImageView with id iv_head in slot
        // 3, throws ClassCastException here.
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (LinearLayout) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (LinearLayout) bindings[8], (TextView) bindings[9],
                (LinearLayout) bindings[10], (TextView) bindings[11], (LinearLayout) bindings[12],
                (TextView) bindings[13], (TextView) bindings[14], (LinearLayout) bindings[15],
                (TextView) bindings[16], (LinearLayout) bindings[17]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flag is 0, and only after the lock is released.
        return toolbar.hasPendingBindings();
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
        toolbar.executePendingBindings();
    }
}
