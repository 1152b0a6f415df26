/*
 * Binds the permission tips layout. The id table tells mapBindings which array slot each view
 * fills, and the private constructor casts those slots into the parent's fields. invalidateAll
 * then schedules a rebind that only clears the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.ddx.coolmusic.R;

public class DialogPermissionTipsBindingImpl extends DialogPermissionTipsBinding {
  /**
   * Maps a view id to its index in the array that mapBindings fills; the ids here take slots 1 to
   * 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_phone_permission, 1);
    sViewsWithIds.put(R.id.first_text_view, 2);
    sViewsWithIds.put(R.id.ll_store_permission, 3);
    sViewsWithIds.put(R.id.second_text_view, 4);
  }

  private long mDirtyFlags = -1;

  public DialogPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 covers slot 0 plus the four ids. The views must exist before super runs, which is why
    // mapBindings is called inline in this(...).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is not in the id table; it holds the root, cast to ShapeLinearLayout. Slots 1 and 3
    // (LinearLayouts) are passed before slots 2 and 4 (text views), so the argument order differs
    // from the slot order.
    super(bindingComponent, root, 0, (ShapeLinearLayout) bindings[0], (LinearLayout) bindings[1],
        (LinearLayout) bindings[3], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[4]);
    // Clearing the tag before setRootTag leaves the root tagged only with this binding.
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
