/*
 * Binds the home list row layout. Ten view ids map to slots 1 to 10, mapBindings collects them
 * into an eleven-element array, and the private constructor casts each slot into the parent's
 * matching parameter. A dirty flag guarded by the instance lock marks pending work: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ddx.coolmusic.R;

public class ItemHomeVpLayoutBindingImpl extends ItemHomeVpLayoutBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.tv_music_name, 2);
    sViewsWithIds.put(R.id.tv_singer, 3);
    sViewsWithIds.put(R.id.tv_duration, 4);
    sViewsWithIds.put(R.id.tv_play_count, 5);
    sViewsWithIds.put(R.id.tv_desc, 6);
    sViewsWithIds.put(R.id.tv_set_crbt, 7);
    sViewsWithIds.put(R.id.line_divider, 8);
    sViewsWithIds.put(R.id.iv_more, 9);
    sViewsWithIds.put(R.id.fl_ad, 10);
  }

  private long mDirtyFlags = -1;

  public ItemHomeVpLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 11 gives slots 0 to 10: slot 0 is unread, and slots 1 to 10 hold the ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ItemHomeVpLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts follow parameter order, not slot order: flAd from slot 10, imageView from 1, ivMore
    // from 9, lineDivider from 8, tvDesc from 6, tvDuration from 4, tvMusicName from 2,
    // tvPlayCount from 5, tvSetCrbt from 7 and tvSinger from 3.
    super(bindingComponent, root, 0, (FrameLayout) bindings[10], (ImageView) bindings[1],
        (ImageView) bindings[9], (View) bindings[8], (TextView) bindings[6], (TextView) bindings[4],
        (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[7],
        (TextView) bindings[3]);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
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
