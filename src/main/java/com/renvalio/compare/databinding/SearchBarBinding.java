package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.R;

/**
 * Two slots: the root ConstraintLayout at 0 and the search ImageView at 1, which goes to the
 * parent.
 */
public final class SearchBarBinding extends com.renvalio.compare.databinding.SimpleImageBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.search, 1);
  }

  public SearchBarBinding(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private SearchBarBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    // Leaves mDirtyFlags at 1L, so n() stays true until k() resets it to 0.
    p();
  }

  @Override
  public final void k() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean n() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void p() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    s();
  }
}
