/*
 * Pulls twenty-nine views out of an inflated layout by resource id, casts them and stores them in
 * the parent's fields, then tracks a pending rebind. The public constructor hands the static table
 * to mapBindings, which returns an array sized 30; the private constructor reads slots 1 to 29,
 * tags the root with this binding and calls invalidateAll. The dirty flag is read and written only
 * inside synchronized blocks on this object, and executeBindings resets it without touching any
 * view.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.ddx.coolmusic.R;

public class FragmentHomeDiffBindingImpl extends FragmentHomeDiffBinding {
    /**
     * Six groups of four ids, A to F, fill slots 4 through 27 in steps of four: rl_a starts at 4,
     * rl_b at 8, up to rl_f at 24.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.status_style, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.iv_red, 3);
        sViewsWithIds.put(R.id.rl_a, 4);
        sViewsWithIds.put(R.id.fl_inner_a, 5);
        sViewsWithIds.put(R.id.tab_a, 6);
        sViewsWithIds.put(R.id.tab_tv_a, 7);
        sViewsWithIds.put(R.id.rl_b, 8);
        sViewsWithIds.put(R.id.fl_inner_b, 9);
        sViewsWithIds.put(R.id.tab_b, 10);
        sViewsWithIds.put(R.id.tab_tv_b, 11);
        sViewsWithIds.put(R.id.rl_c, 12);
        sViewsWithIds.put(R.id.fl_inner_c, 13);
        sViewsWithIds.put(R.id.tab_c, 14);
        sViewsWithIds.put(R.id.tab_tv_c, 15);
        sViewsWithIds.put(R.id.rl_d, 16);
        sViewsWithIds.put(R.id.fl_inner_d, 17);
        sViewsWithIds.put(R.id.tab_d, 18);
        sViewsWithIds.put(R.id.tab_tv_d, 19);
        sViewsWithIds.put(R.id.rl_e, 20);
        sViewsWithIds.put(R.id.fl_inner_e, 21);
        sViewsWithIds.put(R.id.tab_e, 22);
        sViewsWithIds.put(R.id.tab_tv_e, 23);
        sViewsWithIds.put(R.id.rl_f, 24);
        sViewsWithIds.put(R.id.fl_inner_f, 25);
        sViewsWithIds.put(R.id.tab_f, 26);
        sViewsWithIds.put(R.id.tab_tv_f, 27);
        sViewsWithIds.put(R.id.recommend_list, 28);
        sViewsWithIds.put(R.id.vp_home, 29);
    }
    private long mDirtyFlags = -1L;

    public FragmentHomeDiffBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the highest slot, 29, plus one; a smaller count would leave no slot for vp_home.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private FragmentHomeDiffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace for group C: rl_c is 12, so bindings[12] is cast to RelativeLayout for rlC, and
        // slots 13, 14 and 15 become flInnerC, tabC and tabTvC.
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
                (RelativeLayout) bindings[4], (FrameLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
                (RelativeLayout) bindings[8], (FrameLayout) bindings[9], (ImageView) bindings[10],
                (TextView) bindings[11], (RelativeLayout) bindings[12], (FrameLayout) bindings[13],
                (ImageView) bindings[14], (TextView) bindings[15], (RelativeLayout) bindings[16],
                (FrameLayout) bindings[17], (ImageView) bindings[18], (TextView) bindings[19],
                (RelativeLayout) bindings[20], (FrameLayout) bindings[21], (ImageView) bindings[22],
                (TextView) bindings[23], (RelativeLayout) bindings[24], (FrameLayout) bindings[25],
                (ImageView) bindings[26], (TextView) bindings[27], (RecyclerView) bindings[28],
                (ViewPager2) bindings[29]);
        // Clears the root's plain tag before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind as the last step, once every field is
        // assigned.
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
