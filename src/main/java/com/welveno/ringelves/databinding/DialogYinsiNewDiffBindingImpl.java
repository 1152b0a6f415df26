/*
 * Binds the yinsi new diff layout. Six ids are resolved into slots, cast into the parent's fields
 * and the root is tagged. With no variables, each scheduled rebind only zeroes the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.refactor.library.SmoothCheckBox;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class DialogYinsiNewDiffBindingImpl extends DialogYinsiNewDiffBinding {
  /**
   * These are the yinsi new ids without permission desc and recycler, so the check box moves to
   * slot 3 and the rest follow: agreement 4, confirm 5, disagree 6.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.check_box, 3);
    sViewsWithIds.put(R.id.tv_agreement, 4);
    sViewsWithIds.put(R.id.confirm_button, 5);
    sViewsWithIds.put(R.id.tv_disagree, 6);
  }

  private long mDirtyFlags = -1;

  public DialogYinsiNewDiffBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the highest index, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private DialogYinsiNewDiffBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Read in the parent's order, the slots go 3, 5, 4, 2, 6, 1.
    super(bindingComponent, root, 0, (SmoothCheckBox) bindings[3], (ShapeTextView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6],
        (TextView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests the rebind that clears it.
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
