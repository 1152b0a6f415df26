package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

public class DialogModifyBirthdayBindingImpl extends DialogModifyBirthdayBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the ids take 1
    // to 3 and the array size is 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_wheel_layout, 1);
    // The cancel id comes from the com.welveno.ad R class. The constructor only finds the view if the
    // layout uses that same id.
    sViewsWithIds.put(com.welveno.ad.R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
  }

  @NonNull
  private final ShapeLinearLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogModifyBirthdayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 4 must equal one root plus the three mapped ids, or the casts below would index outside
    // the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The layout has no variables or expressions, so a pass only clears the flag.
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
     // Returns true for every id, so callers never see a rejected variable even though none is
     // stored.
     return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object bindable, int fieldId) {
    switch (index) {
      default:
        return false;
    }
  }

  private DialogModifyBirthdayBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Casts rely on the slot numbers above: 1 is the wheel, 2 is cancel, 3 is confirm. Changing a
    // mapping without changing this index breaks at runtime.
    super(bindingComponent, _root, 0, (DateWheelLayout) bindings[1], (ShapeTextView) bindings[2]
        , (ShapeTextView) bindings[3]);
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    // Clears the root's layout tag so data binding does not treat it as an unprocessed binding
    // tag.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and schedules a rebind right after construction.
    invalidateAll();
  }
}
