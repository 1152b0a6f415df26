package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.welveno.ad.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public class DialogModifySexBindingImpl extends DialogModifySexBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This file imports the com.welveno.ad R class, so the unqualified tv_cancel resolves there. The
    // other ids are fully qualified to the app's R class.
    sViewsWithIds.put(R.id.tv_cancel, 1);
    sViewsWithIds.put(com.ddx.coolmusic.R.id.tv_confirm, 2);
    // The wheel takes the last slot, 3, unlike the sibling dialogs where it takes slot 1.
    sViewsWithIds.put(com.ddx.coolmusic.R.id.option_wheel_layout, 3);
  }

  @NonNull
  private final ShapeLinearLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogModifySexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 is the root plus cancel, confirm and wheel.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so only the dirty state resets.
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
     // Accepts every variable id without storing anything.
     return true;
  }

  @Override
  protected boolean onFieldChange(int index, Object bindable, int fieldId) {
    switch (index) {
      default:
        return false;
    }
  }

  private DialogModifySexBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // The wheel comes from slot 3, cancel from 1 and confirm from 2, matching the id map rather
    // than the parameter order.
    super(bindingComponent, _root, 0, (OptionWheelLayout) bindings[3], (TextView) bindings[1]
        , (TextView) bindings[2]);
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    // Clears the root's binding tag after mapping.
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }
}
