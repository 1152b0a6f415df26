/*
 * Creates the concrete binding by looking up eighteen views through a static id table, casting
 * each one and handing it to the base constructor. Whether a rebind is pending is tracked in a
 * single dirty-flag field. invalidateAll, hasPendingBindings and executeBindings all share
 * mDirtyFlags under the instance lock. The layout binds no variables or observable fields, so a
 * rebind only clears that flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.ddx.coolmusic.R;

public class FragmentMusicBindingImpl extends FragmentMusicBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to 18 in
     * the same order as the base constructor's view arguments, and slot 0 is not read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.iv_record, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.cl_lyrics, 5);
        sViewsWithIds.put(R.id.cl_lyrics2, 6);
        sViewsWithIds.put(R.id.tv_lyrics2, 7);
        sViewsWithIds.put(R.id.iv_favorite, 8);
        sViewsWithIds.put(R.id.iv_download, 9);
        sViewsWithIds.put(R.id.iv_download_ad, 10);
        sViewsWithIds.put(R.id.iv_more, 11);
        sViewsWithIds.put(R.id.iv_bg_cover, 12);
        sViewsWithIds.put(R.id.iv_bg_cover2, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.tv_artist, 15);
        sViewsWithIds.put(R.id.tv_lyrics, 16);
        sViewsWithIds.put(R.id.tv_title2, 17);
        sViewsWithIds.put(R.id.tv_artist2, 18);
    }
    /**
     * Starts with every bit set (-1), so a rebind is reported as pending from the moment the
     * object exists. invalidateAll in the constructor then lowers it to 1, and 0 means nothing is
     * pending.
     */
    private long mDirtyFlags = -1L;

    public FragmentMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 19 slots, one more than the highest index 18, because the indices are used
        // directly as array positions. For example, the view with id R.id.cl_lyrics lands in
        // bindings[5] and becomes clLyrics. The null argument means no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private FragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageFilterView) bindings[4], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6],
                (TextView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
                (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18]);
        // Clears the root's own tag and then stores this binding on the root, so the binding can
        // later be found from that view. invalidateAll comes last and schedules the first pass.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this single bit is ever set. hasPendingBindings treats any non-zero value as
            // pending.
            mDirtyFlags = 1L;
        }
        // Called after the lock is released, so scheduling does not happen while this thread holds
        // the monitor on this object.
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
        // Accepts any id and discards the value, because there is no variable to hold. A true
        // result tells the caller the call was handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given a field count of 0, so no field is ever observed and
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag so hasPendingBindings turns false. No view is written, because
            // nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
