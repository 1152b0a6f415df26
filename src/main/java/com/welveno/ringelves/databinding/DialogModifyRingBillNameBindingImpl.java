/*
 * Binds the ring bill name dialog, which has no variables or observable fields. The id map puts
 * et_input, tv_cancel and tv_confirm in slots 1 to 3 of the bindings array, and slot 0 takes the
 * root. The root here is a plain LinearLayout. dirtyFlags moves from -1 to 1 on invalidateAll and
 * to 0 on executeBindings, always under the instance lock.
 */
package com.welveno.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;

import com.allen.library.shape.ShapeTextView;
import com.ddx.coolmusic.R;

public class DialogModifyRingBillNameBindingImpl extends DialogModifyRingBillNameBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 holds the edit text, which the parent class exposes as etName.
    sViewsWithIds.put(R.id.et_input, 1);
    // The cancel id comes from the com.welveno.ad R class.
    sViewsWithIds.put(com.welveno.ad.R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_confirm, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  // To track dirty fields in bindings. 0b0 is the state when no fields are dirty.
  // A non-zero value indicates that at least one field is dirty.
  private long dirtyFlags = -1;

  public DialogModifyRingBillNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so this only clears the pending state that hasPendingBindings reports.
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

  private DialogModifyRingBillNameBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root, 0, (AppCompatEditText) bindings[1], (ShapeTextView) bindings[2]
        , (ShapeTextView) bindings[3]);
    // Slot 0 is cast to LinearLayout, so the layout's root must be a LinearLayout or a subclass of
    // it, or this cast throws.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    // Runs after setRootTag so the rebind it requests works on a fully tagged binding.
    invalidateAll();
  }
}
