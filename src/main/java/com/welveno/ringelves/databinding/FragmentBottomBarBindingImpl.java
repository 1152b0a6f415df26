/*
 * Binds the bottom bar layout. Six ids are mapped to slots, cast into the parent's fields and the
 * root is tagged with this binding. Later rebinds only clear the dirty flag.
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

public class FragmentBottomBarBindingImpl extends FragmentBottomBarBinding {
    /**
     * Slots 1 to 6: album, music name, play, next, download, download ad.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_album, 1);
        sViewsWithIds.put(R.id.tv_music_name, 2);
        sViewsWithIds.put(R.id.bt_play, 3);
        sViewsWithIds.put(R.id.bt_next, 4);
        sViewsWithIds.put(R.id.bt_download, 5);
        sViewsWithIds.put(R.id.iv_download_ad, 6);
    }
    private long mDirtyFlags = -1L;

    public FragmentBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the six ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the parent's parameter order matches the slot order, so the bindings run 1 to 6 in
        // sequence. Five of the six are ImageView, so a wrong slot would still compile.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[5], (ImageView) bindings[6]);
        // Clearing the tag before setRootTag leaves this binding as the root's tag.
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
        // Zeroes the flag under the same lock invalidateAll uses; no view is updated.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
