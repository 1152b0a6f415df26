/*
 * Implementation that locates the dialog's views by id and hands them to the abstract binding. The
 * static table assigns eight ids to slots 1 to 8, and mapBindings walks the root into a nine-slot
 * array. The private constructor casts slots into the parent's parameters, then registers on the
 * root and schedules a rebind that only clears the dirty flag.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.library.SmoothCheckBox;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class DialogAgreementStrictModeBindingImpl extends DialogAgreementStrictModeBinding {
  /**
   * Slot numbers here index the array built by mapBindings; adding a view needs a new slot and a
   * larger array size in the public constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
    sViewsWithIds.put(R.id.tv_permission_desc, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.agree_check_box, 5);
    sViewsWithIds.put(R.id.tv_agreement, 6);
    sViewsWithIds.put(R.id.tv_agree, 7);
    sViewsWithIds.put(R.id.tv_disagree, 8);
  }

  /**
   * Starting at -1 keeps hasPendingBindings true until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1;

  public DialogAgreementStrictModeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine entries: the eight mapped slots starting at 1, plus index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private DialogAgreementStrictModeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (SmoothCheckBox) bindings[5], (SmoothCheckBox) bindings[5],
        (RecyclerView) bindings[4], (ShapeTextView) bindings[7], (TextView) bindings[6],
        (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[3],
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
