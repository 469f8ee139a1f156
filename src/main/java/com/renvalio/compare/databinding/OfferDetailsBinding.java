/*
 * Binds an eight-slot layout: the root ConstraintLayout at 0, five TextViews at 1 to 5 passed to
 * TextCardBinding, and offerImageview and detailsWrapper at 6 and 7, which no field keeps. The
 * constructor creates five PositionClickListener objects, each holding this binding as callback
 * and a distinct int id. The first executeBindings() after invalidateAll() attaches them to the
 * root and the five text views and empties three of the texts. mDirtyFlags, guarded by the
 * object's lock, records whether that pass is still owed.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.R;

public final class OfferDetailsBinding extends com.renvalio.compare.databinding.TextCardBinding implements PositionClickListener.PositionClickCallback {
  /**
   * Only slots 6 and 7 are listed because slots 1 to 5 are taken from the views' own binding tags,
   * which is why those five views have their tags cleared below.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;
  public final ConstraintLayout mboundView0;
  public final PositionClickListener mCallback3;
  public final PositionClickListener mCallback4;
  public final PositionClickListener mCallback1;
  public final PositionClickListener mCallback2;
  public final PositionClickListener mCallback5;
  /** The click callbacks of this row; no screen sets them, so clicks do nothing. */
  public ImageView callbacks;

  static {
    sViewsWithIds.put(R.id.offerImageview, 6);
    sViewsWithIds.put(R.id.detailsWrapper, 7);
  }

  public OfferDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private OfferDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        );
    this.firstText.setTag(null);
    this.thirdText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    ((TextView) this.secondText).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The digit in each field name is not its id (mCallback3 carries 5). The pairing is root 1,
    // fourthText 2, thirdText 3, secondText 4 and firstText 5.
    mCallback3 = new PositionClickListener(this, 5);
    mCallback4 = new PositionClickListener(this, 3);
    mCallback1 = new PositionClickListener(this, 4);
    mCallback2 = new PositionClickListener(this, 1);
    mCallback5 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  // only sources 1 to 3 react to clicks
  @Override
  public final void onPositionClick(int sourceId) {
    // The three non-default cases make the same call with the callbacks field; ids 4 and 5 fall to
    // default.
    switch (sourceId) {
      case 1:
        MediaDecoderHelper.requireNullImageView(callbacks);
        break;
      case 2:
        MediaDecoderHelper.requireNullImageView(callbacks);
        break;
      case 3:
        MediaDecoderHelper.requireNullImageView(callbacks);
        break;
      default:
        break;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copy and clear under the lock, then bind from the copy, so a invalidateAll() during binding leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // After invalidateAll() the flags are 0x10, so 0x11 & 0x10 = 0x10 and the text step runs along with the
    // listener step.
    long textFlags = 0x11L & dirtyFlags;
    // the first bind attaches the click listeners
    if ((dirtyFlags & 0x10L) != 0L) {
      this.firstText.setOnClickListener(mCallback3);
      this.thirdText.setOnClickListener(mCallback4);
      this.mboundView0.setOnClickListener(mCallback2);
      this.fourthText.setOnClickListener(mCallback5);
      ((TextView) this.secondText).setOnClickListener(mCallback1);
    }
    // Bit 0x1 would also run this step, but within this class the only non-zero writes are the
    // initial -1L, which the constructor replaces, and 0x10.
    if (textFlags != 0L) {
      // Passing null empties thirdText, fourthText and fifthText, while firstText and secondText
      // keep their text.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, null);
      androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.fifthText, null);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  /**
   * Assigning 0x10 instead of OR-ing it replaces any earlier bits, which is enough because this
   * one bit drives both steps of executeBindings().
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }
}
