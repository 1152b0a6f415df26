/*
 * Binds the gender bottom sheet layout, which has no variables or observable fields. The id map
 * puts male, female and cancel in slots 1 to 3, and the constructor reverses that order to match
 * the parent's parameters. dirtyFlags starts as -1, invalidateAll sets it to 1 and executeBindings
 * clears it, each under the instance lock.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class DialogModifyGenderBottomBindingImpl extends DialogModifyGenderBottomBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot order here is male 1, female 2, cancel 3, which is the reverse of the parent
    // constructor's parameter order.
    sViewsWithIds.put(R.id.tv_male, 1);
    sViewsWithIds.put(R.id.tv_female, 2);
    // The cancel id is taken from the com.welveno.ad R class.
    sViewsWithIds.put(com.welveno.ad.R.id.tv_cancel, 3);
  }

  @NonNull
  private final ShapeLinearLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogModifyGenderBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: bindings[0] holds the root and slots 1 to 3 hold the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, clearing the flags is the whole update.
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

  private DialogModifyGenderBottomBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are read in reverse so each view reaches its matching parameter: bindings[3]
    // (tv_cancel) goes to tvCancel, bindings[2] (tv_female) to tvFemale and bindings[1] (tv_male)
    // to tvMale.
    super(bindingComponent, _root, 0, (ShapeTextView) bindings[3], (TextView) bindings[2]
        , (TextView) bindings[1]);
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks everything dirty and requests a rebind once construction is complete.
    invalidateAll();
  }
}
