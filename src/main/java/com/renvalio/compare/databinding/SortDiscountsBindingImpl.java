/*
 * Binds a four-slot sort-by sheet. viewIds places a title, divider and the discounts RecyclerView
 * at slots 1 to 3, and only the RecyclerView is passed to RecyclerListBinding3. No variables are
 * bound, so dirtyFlags just marks a pending rebind: -1 at construction, 2 after invalidateAll and
 * 0 after executeBindings. onBindingReady is overridden with an empty body.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class SortDiscountsBindingImpl extends RecyclerListBinding3 {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(ViewIds.titleSortBy, 1);
		viewIds.put(ViewIds.divider, 2);
		viewIds.put(ViewIds.discounts, 3);
	}

	public SortDiscountsBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 4, null,
				viewIds));
	}

	private SortDiscountsBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view,
			Object[] bindings) {
		super(parentComponent, view, (RecyclerView) bindings[3]);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Stores this instance on the root under the dataBinding tag, which is where the library
		// looks up the binding for this view.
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
			// Any nonzero value keeps hasPendingBindings() true until executeBindings() runs.
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final void onBindingReady() {
	}
}
