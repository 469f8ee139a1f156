/*
 * Binds a contact form layout with email and phone inputs and a send button. It has no bound
 * variables, so its rebind cycle only sets and clears a dirty flag. The public constructor
 * collects the views with mapBindings into an 8-slot array. The private constructor passes six of
 * them to the superclass, registers itself on the root, then calls invalidateAll() to schedule the
 * first rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ContactFormBindingImpl extends FormInputBinding  {

  /**
   * Gives each view id its slot in the bindings array, slots 1 to 7; slot 0 is filled from the
   * root's binding tag instead.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    SparseIntArray _sparseIntArray = new SparseIntArray();
    sViewsWithIds = _sparseIntArray;
    _sparseIntArray.put(ViewIds.sendAsGiftTitle, 1);
    _sparseIntArray.put(ViewIds.sendEmailOuterWrapper, 2);
    _sparseIntArray.put(ViewIds.email_wrapper, 3);
    _sparseIntArray.put(ViewIds.email, 4);
    _sparseIntArray.put(ViewIds.phone_wrapper, 5);
    _sparseIntArray.put(ViewIds.phone, 6);
    _sparseIntArray.put(ViewIds.send, 7);
  }

  public ContactFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ContactFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextInputEditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (TextInputEditText) bindings[6]
        , (TextInputLayout) bindings[5]
        , (MaterialButton) bindings[7]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    // Storing this binding under the data binding tag lets DataBindingUtil.getBinding(root) return
    // this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Example: right after construction the flags are 0x1 from invalidateAll(), so this returns
   * true; once executeBindings() sets them to 0, it returns false.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * No variables are bound here, so a rebind only clears the flags and hasPendingBindings() turns false.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
      }
  }
  // pending binding flags; all bits set until the first rebind
  public long dirtyFlags = 0xffffffffffffffffL;
}
