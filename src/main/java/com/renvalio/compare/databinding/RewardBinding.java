/*
 * Concrete binding over a seven-slot array: the root ConstraintLayout at 0 and six id-mapped views
 * at 1 to 6, all six passed on to RewardDialogBinding. It updates no views. The lock-guarded flag
 * is set by invalidateAll(), cleared by executeBindings() and read by hasPendingBindings().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

public final class RewardBinding extends com.renvalio.compare.databinding.RewardDialogBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.iv_reward, 1);
    sViewsWithIds.put(R.id.logo, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.desc, 4);
    sViewsWithIds.put(R.id.footer_bg, 5);
    sViewsWithIds.put(R.id.okay, 6);
  }

  public RewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RewardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: desc at 4 becomes descriptionView, footer_bg at 5
    // footerBackground, iv_reward at 1 rewardIcon, logo at 2 logoView, okay at 6 okayButton and
    // title at 3 titleView.
    super(bindingComponent, root
        , (TextView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stored on root so that DataBindingUtil.getBinding(root) returns this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
