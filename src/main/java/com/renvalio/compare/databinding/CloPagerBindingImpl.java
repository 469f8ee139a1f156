/*
 * Concrete ViewPagerBinding for one layout. The public constructor has mapBindings fill a two-slot
 * array, with the root at 0 and the pager at 1 via viewIds, and the private constructor hands the
 * pager to the superclass. dirtyFlags is -1 at construction, 1 after invalidateAll() and 0 after
 * executeBindings().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;

/**
 * Binds one ViewPager2 in slot 1 under a ConstraintLayout root. No variables are bound, so executeBindings()
 * only clears the flags.
 */
public final class CloPagerBindingImpl extends ViewPagerBinding {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		// Maps the pager's view id to slot 1, so mapBindings places it at bindings[1], where the
		// constructor casts it to ViewPager2.
		viewIds.put(ViewIds.cloPager, 1);
	}

	public CloPagerBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 2, null,
				viewIds));
	}

	private CloPagerBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view,
			Object[] bindings) {
		super(parentComponent, view, (ViewPager2) bindings[1]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// A nonzero value keeps hasPendingBindings() true until executeBindings() clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
