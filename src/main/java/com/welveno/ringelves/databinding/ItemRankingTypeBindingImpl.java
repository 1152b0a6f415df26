/*
 * Creates the binding for the five-view layout by walking the root once into a six-slot array and
 * casting each slot to its field's type, then queues a first rebind. The rebind only clears the
 * dirty flag, since no variables or observed fields exist.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ddx.coolmusic.R;

public class ItemRankingTypeBindingImpl extends ItemRankingTypeBinding {
  /**
   * Ids go to slots 1 to 5, leaving slot 0 for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_type_name, 1);
    sViewsWithIds.put(R.id.btn_more, 2);
    sViewsWithIds.put(R.id.rv_music, 3);
    sViewsWithIds.put(R.id.cv_fd, 4);
    sViewsWithIds.put(R.id.ad_container, 5);
  }

  private long mDirtyFlags = -1;

  public ItemRankingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ItemRankingTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The RecyclerView cast on slot 3 requires rv_music to be a RecyclerView or a subclass of it.
    super(bindingComponent, root, 0, (FrameLayout) bindings[5], (TextView) bindings[2],
        (FrameLayout) bindings[4], (RecyclerView) bindings[3], (TextView) bindings[1]);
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
    // Any variable id is reported as set, though nothing is stored.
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
