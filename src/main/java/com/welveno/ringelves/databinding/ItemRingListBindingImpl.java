/*
 * Creates the binding for the five-view layout. mapBindings walks the root once into a six-slot
 * array, and the constructor casts each slot to its field's type and passes them up. invalidateAll
 * then schedules a rebind that only clears the dirty flag.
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

public class ItemRingListBindingImpl extends ItemRingListBinding {
  /**
   * Ids take slots 1 to 5, from tv_num to tv_subtitle; slot 0 belongs to the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_num, 1);
    sViewsWithIds.put(R.id.music_visualizer, 2);
    sViewsWithIds.put(R.id.iv_cover, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_subtitle, 5);
  }

  private long mDirtyFlags = -1;

  public ItemRingListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemRingListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is cast only to View, so music_visualizer may be any view type. The other four casts
    // fail with ClassCastException on a mismatch.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (View) bindings[2],
        (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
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
