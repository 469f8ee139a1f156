/*
 * Binds a filter and search layout: four views get click listeners, and the text field gets a
 * watcher that forwards edits to a ChangeListenerBridge. The constructor maps views into a 14-slot
 * array, registers buttonSection as a child binding and ends with invalidateAll. executeBindings
 * does its own work only when bit 0x4 is set and then always runs the child's bindings.
 * hasPendingBindings and invalidateAll both cover this binding and the child.
 */
package com.renvalio.compare.databinding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FilterSearchBinding extends DialogButtonsBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback, com.renvalio.compare.ChangeListenerBridge.ChangeListener  {

  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  public static final SparseIntArray viewIdMap;

  static {
    // The root (slot 0) includes layout_cheg_error_page, whose binding lands in slot 6; that slot
    // is passed to the parent as an ErrorPageLayoutBinding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    INCLUDES.setIncludes(0, new String[]{"layout_cheg_error_page"}, new int[]{6}, new int[]{R.layout.layout_cheg_error_page});
    viewIdMap = new SparseIntArray();
	    viewIdMap.put(R.id.wrapper, 7);
	    viewIdMap.put(R.id.filterHeader, 8);
	    viewIdMap.put(R.id.divider, 9);
	    viewIdMap.put(R.id.searchview, 10);
	    viewIdMap.put(R.id.filter, 11);
	    viewIdMap.put(R.id.transparentDivider, 12);
	    viewIdMap.put(R.id.footer, 13);
  }

  public long dirtyFlags = -1L;

  public final com.renvalio.compare.PositionClickListener firstClickListener;

  public final com.renvalio.compare.PositionClickListener secondClickListener;

  public final com.renvalio.compare.PositionClickListener thirdClickListener;

  public final com.renvalio.compare.PositionClickListener fourthClickListener;

  public final com.renvalio.compare.ChangeListenerBridge searchTextWatcher;

  public FilterSearchBinding(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, viewIdMap));

  }

  private FilterSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, (Button) bindings[5], (Button) bindings[4], (TextView) bindings[1],
        (ImageView) bindings[2], (ErrorPageLayoutBinding) bindings[6], (TextInputEditText) bindings[3]);

    this.positiveButton.setTag(null);

    this.negativeButton.setTag(null);

    this.messageText.setTag(null);

    this.icon.setTag(null);

    // setContainedBinding links buttonSection to this binding, so rebind requests from that child
    // are routed through this one.
    setContainedBinding(this.buttonSection);

    ((ConstraintLayout) bindings[0]).setTag(null);

    this.inputField.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // executeBindings attaches id 5 to positiveButton, 4 to negativeButton, 1 to messageText and 2
    // to icon.
    this.firstClickListener = new com.renvalio.compare.PositionClickListener(this, 1);
    this.secondClickListener = new com.renvalio.compare.PositionClickListener(this, 4);
    this.thirdClickListener = new com.renvalio.compare.PositionClickListener(this, 5);
    this.fourthClickListener = new com.renvalio.compare.PositionClickListener(this, 2);
    this.searchTextWatcher = new com.renvalio.compare.ChangeListenerBridge(this);
    invalidateAll();

  }

  @Override
  public final void executeBindings() {

    long dirtyFlags;

    // Copy and clear under the lock, so a bit set during this pass is kept for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    if((dirtyFlags & 0x4L) != 0) {

      this.positiveButton.setOnClickListener(this.thirdClickListener);

      this.negativeButton.setOnClickListener(this.secondClickListener);

      this.messageText.setOnClickListener(this.firstClickListener);

      this.icon.setOnClickListener(this.fourthClickListener);

      TextInputEditText inputField = this.inputField;

      com.renvalio.compare.ChangeListenerBridge textWatcherBridge = this.searchTextWatcher;

      TextWatcher inputfieldbindingInvalidatesearchTextWatcher = null;

      if ( textWatcherBridge != null ) {

        // Only onTextChanged is forwarded; the before and after callbacks do nothing, so the
        // bridge hears about each edit once.
        inputfieldbindingInvalidatesearchTextWatcher = new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence text, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence text, int start, int before, int count) {
            textWatcherBridge.onTextChanged(text, start, before, count);
          }

          @Override
          public void afterTextChanged(android.text.Editable text) {
          }
        };

      }

      // The current watcher is tracked in the view's tag so it can be replaced on rebind
      int textWatcherTagId = androidx.databinding.library.baseAdapters.R.id.textWatcher;

      int adapterValue = ViewDataBinding.getBuildSdkInt();

      // The old watcher is read before setTag overwrites it. A new anonymous watcher is built on
      // every pass, and removing the old one keeps two rebinds from leaving two watchers that
      // would each forward every edit.
      Object previousTag = inputField.getTag(textWatcherTagId);

      inputField.setTag(textWatcherTagId, inputfieldbindingInvalidatesearchTextWatcher);

      TextWatcher previousWatcher = (TextWatcher) previousTag;

      if (previousWatcher != null) {

        inputField.removeTextChangedListener(previousWatcher);

      }

      if (inputfieldbindingInvalidatesearchTextWatcher != null) {

        inputField.addTextChangedListener(inputfieldbindingInvalidatesearchTextWatcher);

      }

    }

    // Runs outside the 0x4 check, so the child applies its own pending work even when this binding
    // had none.
    executeBindingsOn(this.buttonSection);

  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized( this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    // A child with pending work makes this binding count as pending too.
    if(this.buttonSection.hasPendingBindings()) {
      return true;
    }

    return false;

  }

  @Override
  public final void invalidateAll() {

    synchronized( this ) {
	    this.dirtyFlags = 0x4L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds work on both
    // levels.
    this.buttonSection.invalidateAll();

    requestRebind();

  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {

    throw null;

  }

  @Override
  public final void onPositionClick(int position) {

  }

}
