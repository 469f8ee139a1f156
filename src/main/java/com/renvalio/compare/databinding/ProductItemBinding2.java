/*
 * Binds a product row that is a single TextView: the product's name becomes the text, and a click
 * on the text calls the held LambdaHolder's callback with the current product. Each setter stores
 * its value, sets a dirty bit under the lock and requests a rebind; executeBindings() then applies
 * only what the bits cover.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.LambdaHolder;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.search.CHEGProduct;

/**
 * Dirty bits are 0x1 for the click handler, 0x2 for the product and 0x4 for a full pass set by
 * invalidateAll().
 */
public final class ProductItemBinding2 extends ProductItemBinding implements PositionClickListener.PositionClickCallback {
 
  public long mDirtyFlags;

    public final PositionClickListener clickListener;

  public ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // One slot, no includes and no ID map: the root itself is the TextView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }
  private ProductItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root
      , (TextView) bindings[0]
      );
    this.mDirtyFlags = -1L;
    this.titleText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Built once and reused on every full pass; the second argument is handed to the listener as
    // given.
    clickListener = new PositionClickListener(this, 0x1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }

    CHEGProduct product = this.mProduct;
    String productProductName = null;
    // Mask 0x6 is product or full pass. For setProduct(p) the flags are 0x2, so 0x2 & 0x6 sets the
    // text and 0x2 & 0x4 leaves the listener alone.
    if ((dirtyFlags & 0x6L) != 0) {
      if (product != null) {
        productProductName = product.getProductName();
      }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleText.setOnClickListener(this.clickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productProductName);
    }
  }

    @Override
    public final void onPositionClick(int i) {
        // Read when the click happens, so a handler from setClickHandler() takes effect on the
        // next click with no view update; the 0x1 bit changes no view in executeBindings().
        LambdaHolder clickHandler = this.mClickHandler;
        CHEGProduct product = this.mProduct;

        if (clickHandler != null) {

            // Passes the product even when it is null; only a null handler skips the call.
            clickHandler.callback.invoke(product);
        }
    }

  @Override
  public final void setProduct(@Nullable CHEGProduct product) {
    // Written before the bit is set, so the next executeBindings() reads the new product.
    this.mProduct = product;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyChange();
    super.requestRebind();
  }
    @Override
    public final void setClickHandler(@Nullable LambdaHolder clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }
}
