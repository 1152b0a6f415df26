/*
 * Binds the constellation dialog layout, which has no variables or observable fields. It maps the
 * view ids to slots in an array, builds the parent binding from that array and tags the root. Its
 * only state is dirtyFlags: it starts fully set, invalidateAll sets it to 1 and executeBindings
 * clears it, and every read and write happens while holding the instance lock.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;

public class DialogModifyConstellationBindingImpl extends DialogModifyConstellationBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the bindings array; slot 0 stays free for the root layout.
    sViewsWithIds.put(R.id.option_wheel_layout, 1);
    // The cancel id comes from the com.welveno.ad R class, not the app's own R class.
    sViewsWithIds.put(com.welveno.ad.R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
  }

  @NonNull
  private final ShapeLinearLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogModifyConstellationBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 4 entries: bindings[0] is the root, and option_wheel_layout,
    // tv_cancel and tv_confirm land at 1, 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions are bound, so executing only clears the dirty bits, and hasPendingBindings
      // then reports false until invalidateAll runs again.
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

  private DialogModifyConstellationBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // The casts follow the slots in sViewsWithIds, so a change to that map must be matched here.
    super(bindingComponent, _root, 0, (OptionWheelLayout) bindings[1], (ShapeTextView) bindings[2]
        , (ShapeTextView) bindings[3]);
    this.rootLayout = (ShapeLinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding as the root view's tag so the binding can be looked up again from the
    // view.
    setRootTag(_root);
    // Runs last, after the fields and root tag are set, so the rebind request it triggers sees a
    // fully built binding.
    invalidateAll();
  }
}
