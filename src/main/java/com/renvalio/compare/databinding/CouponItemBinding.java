/*
 * Binds a coupon item layout: its views come from a mapBindings slot array, are handed to the
 * parent class and receive five click listeners. Pending work is kept as bits in dirtyFlags. The
 * constructor ends with invalidateAll, executeBindings takes and clears the bits under a lock and
 * then acts on them, and hasPendingBindings reports whether any bit is still waiting.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CouponItemBinding extends TextCardBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback  {

  /**
   * Gives the slot in the mapBindings array for views found by id; slots 7 and 8 become the logo
   * image and the Lottie view handed to the parent.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
	    viewIdMap.put(R.id.hGuideline, 5);
	    viewIdMap.put(R.id.couponWrapper, 6);
	    viewIdMap.put(R.id.offerLogo, 7);
	    viewIdMap.put(R.id.lottieImage, 8);
  }

  /**
   * Field initialisers run after super() returns, so invalidateAll later in the same constructor
   * replaces this -1 with 0x8.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public final com.renvalio.compare.PositionClickListener rootClickListener;

  public final com.renvalio.compare.PositionClickListener wrapperClickListener;

  public final com.renvalio.compare.PositionClickListener logoClickListener;

  public final com.renvalio.compare.PositionClickListener leftClickListener;

  public final com.renvalio.compare.PositionClickListener rightClickListener;

  public CouponItemBinding(DataBindingComponent bindingComponent, View root) {

    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));

  }

  private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

    super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[2],
        (LottieAnimationView) bindings[8], (TextView) bindings[1], (ShapeableImageView) bindings[7],
        (TextView) bindings[3]);

    this.firstText.setTag(null);

    this.secondText.setTag(null);

    this.rootLayout = ( ConstraintLayout ) bindings[ 0 ];

    this.rootLayout.setTag(null);

    this.thirdText.setTag(null);

    this.fourthText.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // Each listener gets this binding as its callback and its own id: 1 root, 2 wrapper, 4 logo, 5
    // left, 3 right.
    this.rootClickListener = new com.renvalio.compare.PositionClickListener(this, 1);
    this.wrapperClickListener = new com.renvalio.compare.PositionClickListener(this, 2);
    this.logoClickListener = new com.renvalio.compare.PositionClickListener(this, 4);
    this.leftClickListener = new com.renvalio.compare.PositionClickListener(this, 5);
    this.rightClickListener = new com.renvalio.compare.PositionClickListener(this, 3);
    invalidateAll();

  }

  @Override
  public final void executeBindings() {

    long dirtyFlags;

    // Copying and clearing under the lock means a bit set while bindings run survives for the next
    // pass instead of being erased.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    long dirtyFlagsChanged;

    // Example: right after construction dirtyFlags is 0x8, so 0x8 & 0x9 = 0x8, and both the
    // listener block and the text reset below run.
    dirtyFlagsChanged  = dirtyFlags & 0x9L;
    if((dirtyFlags & 0x8L) != 0) {

      // Listener ids per view: firstText 5, secondText 3, rootLayout 1, thirdText 2, fourthText 4.
      this.firstText.setOnClickListener(this.leftClickListener);

      this.secondText.setOnClickListener(this.rightClickListener);

      this.rootLayout.setOnClickListener(this.rootClickListener);

      this.thirdText.setOnClickListener(this.wrapperClickListener);

      this.fourthText.setOnClickListener(this.logoClickListener);

    }

    if(dirtyFlagsChanged != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, null);

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, null);

    }

  }

  @Override
  public final boolean hasPendingBindings() {

    synchronized( this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }
    }

    return false;

  }

  @Override
  public final void invalidateAll() {

    synchronized( this ) {
	    this.dirtyFlags = 0x8L;
    }
    requestRebind();

  }

  @Override
  public final void onPositionClick(int position) {

  }

}
