package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.R;

/**
 * Seven slots: 0 is the root ConstraintLayout and 1 to 6 come from sViewsWithIds. Only clearAll
 * (2) and filter (4) go to the parent.
 */
public final class FilterPanelBinding extends com.renvalio.compare.databinding.TitledRecyclerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.filterHeader, 1);
    sViewsWithIds.put(R.id.clearAll, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.filter, 4);
    sViewsWithIds.put(R.id.transparentDivider, 5);
    sViewsWithIds.put(R.id.footer, 6);
  }

  public FilterPanelBinding(androidx.databinding.b bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private FilterPanelBinding(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (RecyclerView) bindings[4]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.a.dataBinding, this);
    // Marks the binding dirty (1L) after the root tag points here, so n() stays true until k()
    // clears it to 0.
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
