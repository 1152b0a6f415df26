/*
 * Creates FragmentLocalMusicBinding from an inflated root. Eight IDs map to slots 1 to 8,
 * mapBindings fills an array of nine, and the private constructor casts each slot to its field
 * type in order. It then tags the root and calls invalidateAll; because the binding has no
 * expressions, each later rebind only clears mDirtyFlags.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.ddx.coolmusic.R;

public class FragmentLocalMusicBindingImpl extends FragmentLocalMusicBinding {
    /**
     * Slot numbers here must line up with the casts in the private constructor. Renumbering one
     * without the other puts a view into the wrong field or fails the cast.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.iv_scanning, 2);
        sViewsWithIds.put(R.id.ll_music_list, 3);
        sViewsWithIds.put(R.id.tv_play_home, 4);
        sViewsWithIds.put(R.id.rv_song_list, 5);
        sViewsWithIds.put(R.id.ll_no_per, 6);
        sViewsWithIds.put(R.id.ll_start_scanning, 7);
        sViewsWithIds.put(R.id.fl_ad_container, 8);
    }
    private long mDirtyFlags = -1L;

    public FragmentLocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentLocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A missing view leaves its slot null, and the cast passes null through, so a field can
        // end up null at runtime.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[3],
                (TextView) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6],
                (LinearLayout) bindings[7], (FrameLayout) bindings[8]);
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
        // Accepts any id and ignores the value, as this binding holds no variables.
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
