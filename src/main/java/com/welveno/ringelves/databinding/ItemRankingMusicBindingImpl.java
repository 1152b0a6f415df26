/*
 * Creates the binding for the six-view layout. mapBindings walks the root once into a seven-slot
 * array, the constructor casts each slot to its field's type, and invalidateAll queues the first
 * rebind. That rebind only clears the dirty flag, because there are no variables.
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

public class ItemRankingMusicBindingImpl extends ItemRankingMusicBinding {
  /**
   * Slot numbers start at 1 with tv_rank; slot 0 belongs to the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_rank, 1);
    sViewsWithIds.put(R.id.image_view, 2);
    sViewsWithIds.put(R.id.tv_name, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.iv_more, 5);
    sViewsWithIds.put(R.id.fl_ad, 6);
  }

  private long mDirtyFlags = -1;

  public ItemRankingMusicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ItemRankingMusicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reads slots in field order: flAd 6, imageView 2, ivMore 5, tvDesc 4, tvName 3, tvRank 1. A
    // view of the wrong type at any id throws ClassCastException here.
    super(bindingComponent, root, 0, (FrameLayout) bindings[6], (ImageView) bindings[2],
        (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[1]);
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
      // True until executeBindings resets the flag.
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
