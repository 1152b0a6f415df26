/*
 * Binds the yinsi confirm layout. The id table places three views into slots, the private
 * constructor casts them into the parent's fields, and the root is tagged with this binding. Each
 * rebind only zeroes the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class DialogYinsiConfirmBindingImpl extends DialogYinsiConfirmBinding {
  /**
   * Slots follow content, agree, back: 1, 2, 3.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.tv_agree, 2);
    sViewsWithIds.put(R.id.tv_back, 3);
  }

  private long mDirtyFlags = -1;

  public DialogYinsiConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: index 0 plus the three ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private DialogYinsiConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, tvAgree is the parent's first view but sits in slot 2, so the arguments read 2,
    // 3, 1 rather than 1, 2, 3.
    super(bindingComponent, root, 0, (ShapeTextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind.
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
