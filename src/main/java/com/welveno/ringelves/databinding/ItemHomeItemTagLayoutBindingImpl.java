/*
 * Binds the tag item layout. One view id maps to slot 1, mapBindings fills a two-element array
 * from the inflated tree, and the private constructor passes that slot to the parent. After
 * construction, a dirty flag of 1 marks a rebind as pending, and executeBindings resets it to 0
 * without doing any other work.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ddx.coolmusic.R;

public class ItemHomeItemTagLayoutBindingImpl extends ItemHomeItemTagLayoutBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_tag, 1);
  }

  private long mDirtyFlags = -1;

  public ItemHomeItemTagLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ItemHomeItemTagLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Only slot 1 is read; this class never uses slot 0 of the array.
    super(bindingComponent, root, 0, (TextView) bindings[1]);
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
