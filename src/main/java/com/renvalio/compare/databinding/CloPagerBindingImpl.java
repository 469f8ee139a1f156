package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;

/**
 * Binds one ViewPager2 in slot 1 under a ConstraintLayout root. No variables are bound, so k()
 * only clears the flags.
 */
public final class CloPagerBindingImpl extends ViewPagerBinding {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(ViewIds.cloPager, 1);
	}

	public CloPagerBindingImpl(androidx.databinding.b parentComponent, View view) {
		// Two slots: the root and cloPager.
		this(parentComponent, view, ViewDataBinding.r(parentComponent, view, 2, null,
				viewIds));
	}

	private CloPagerBindingImpl(androidx.databinding.b parentComponent, View view,
			Object[] bindings) {
		super(parentComponent, view, (ViewPager2) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(androidx.databinding.library.a.dataBinding, this);
		p();
	}

	@Override
	public final void k() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean n() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void p() {
		synchronized (this) {
			// A nonzero value keeps n() true until k() clears it.
			dirtyFlags = 0x1L;
		}
		s();
	}
}
