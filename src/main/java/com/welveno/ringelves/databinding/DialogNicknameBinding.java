/*
 * Abstract binding that exposes five views of the nickname dialog layout as non-null public
 * fields: the commit button, the edit text, its frame, the close icon and the title. Callers use
 * these fields instead of looking views up. A concrete subclass finds the views and hands them to
 * the constructor.
 */
package com.welveno.ringelves.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeFrameLayout;

public abstract class DialogNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ShapeButton btCommit;
  @NonNull
  public final AppCompatEditText etNickName;
  @NonNull
  public final ShapeFrameLayout flNickName;
  @NonNull
  public final AppCompatImageView ivClose;
  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The views arrive already resolved, and every field is marked non-null, so a subclass must pass
   * real views in this parameter order.
   */
  protected DialogNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeButton btCommit, AppCompatEditText etNickName, ShapeFrameLayout flNickName,
      AppCompatImageView ivClose, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommit = btCommit;
    this.etNickName = etNickName;
    this.flNickName = flNickName;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }
}
