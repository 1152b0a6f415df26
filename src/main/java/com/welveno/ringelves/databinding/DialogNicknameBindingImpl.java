/*
 * Binds the nickname dialog, which has no variables or observable fields. Five ids map to slots 1
 * to 5 of a six-entry array, and slot 0 takes the root. The constructor passes the five views to
 * DialogNicknameBinding in its own order, tags the root and schedules a first rebind. dirtyFlags
 * is the only mutable state, and it is read and written under the instance lock.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeFrameLayout;
import com.ddx.coolmusic.R;

public class DialogNicknameBindingImpl extends DialogNicknameBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots: ivClose 1, tvTitle 2, flNickName 3, etNickName 4, btCommit 5; the constructor's casts
    // rely on these numbers.
    sViewsWithIds.put(R.id.ivClose, 1);
    // The title id comes from the com.welveno.base R class, while the others come from the app's R
    // class.
    sViewsWithIds.put(com.welveno.base.R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.flNickName, 3);
    sViewsWithIds.put(R.id.etNickName, 4);
    sViewsWithIds.put(R.id.btCommit, 5);
  }

  @NonNull
  private final ShapeConstraintLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots because there are five mapped views plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Executing only resets the flags, since no expressions are bound.
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
     return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object bindable, int fieldId) {
    switch (index) {
      default:
        return false;
    }
  }

  private DialogNicknameBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // The slots are passed in the order 5, 4, 3, 1, 2: btCommit as ShapeButton, etNickName as
    // AppCompatEditText, flNickName as ShapeFrameLayout, ivClose as AppCompatImageView and tvTitle
    // as AppCompatTextView.
    super(bindingComponent, _root, 0, (ShapeButton) bindings[5], (AppCompatEditText) bindings[4]
        , (ShapeFrameLayout) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (ShapeConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Sets dirtyFlags to 1 and requests a rebind after the root tag is set.
    invalidateAll();
  }
}
