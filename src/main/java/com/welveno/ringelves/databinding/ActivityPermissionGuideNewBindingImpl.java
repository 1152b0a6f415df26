/*
 * Maps the root, an ImageView and a TextView into three slots with no include, so no child binding
 * is involved. A single dirty flag is the whole state: invalidateAll sets it to 1 and requests a
 * rebind. executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class ActivityPermissionGuideNewBindingImpl extends ActivityPermissionGuideNewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // iv_back fills slot 1 and tv_tip fills slot 2; the private constructor's casts rely on
        // these positions.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_tip, 2);
    }
    private long mDirtyFlags = -1L;

    public ActivityPermissionGuideNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, and 1 and 2 are the two views; no include table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityPermissionGuideNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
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
