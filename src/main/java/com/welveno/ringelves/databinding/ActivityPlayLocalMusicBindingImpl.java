/*
 * Maps the root, the included title bar and fourteen views into a sixteen-slot array, then hands
 * slots 1 to 15 to the base constructor in order. Beyond the view references, the only state is a
 * dirty flag. invalidateAll, hasPendingBindings and executeBindings each handle that flag and then
 * forward to the toolbar binding, so the title bar is rebound along with this screen.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ddx.coolmusic.R;

public class ActivityPlayLocalMusicBindingImpl extends ActivityPlayLocalMusicBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(1);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits under the root in slot 0 and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {1},
                new int[] {R.layout.include_title_bar});
        // Slots 2 to 15 follow field order; seek_bar, for instance, is slot 9 and is cast to
        // SeekBar for seekBar.
        sViewsWithIds.put(R.id.cover_container, 2);
        sViewsWithIds.put(R.id.iv_music_cover, 3);
        sViewsWithIds.put(R.id.iv_local_cover, 4);
        sViewsWithIds.put(R.id.tv_music_name, 5);
        sViewsWithIds.put(R.id.tv_music_artist, 6);
        sViewsWithIds.put(R.id.tv_music_subtitle, 7);
        sViewsWithIds.put(R.id.tv_played_time, 8);
        sViewsWithIds.put(R.id.seek_bar, 9);
        sViewsWithIds.put(R.id.tv_total_length, 10);
        sViewsWithIds.put(R.id.btn_play_mode, 11);
        sViewsWithIds.put(R.id.btn_previous, 12);
        sViewsWithIds.put(R.id.btn_play, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
        sViewsWithIds.put(R.id.btn_playlist, 15);
    }
    private long mDirtyFlags = -1L;

    public ActivityPlayLocalMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root, 1 the title bar binding, and 2 to 15 the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityPlayLocalMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (IncludeTitleBarBinding) bindings[1], (FrameLayout) bindings[2],
                (ImageView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8], (SeekBar) bindings[9], (TextView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13],
                (ImageView) bindings[14], (ImageView) bindings[15]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the toolbar dirty too, so hasPendingBindings stays true until the toolbar's pass
        // also runs.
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
        // Runs after this binding's flag is cleared, so an invalidateAll during the toolbar pass
        // re-marks it instead of being lost.
        toolbar.executePendingBindings();
    }
}
