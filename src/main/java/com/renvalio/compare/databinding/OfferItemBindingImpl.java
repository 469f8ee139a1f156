/*
 * Binds an eleven-slot offer item layout. viewIds places ten child views at slots 1 to 10, and
 * slot 0 is the ConstraintLayout handed to ItemContainerBinding as root. No variables are bound,
 * so executeBindings' only work is attaching clickListener to root, and only when invalidateAll's
 * 0x4 bit is pending. dirtyFlags starts at -1, the constructor's invalidateAll narrows it to 0x4,
 * and executeBindings clears it under the lock.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;

public final class OfferItemBindingImpl extends ItemContainerBinding
		implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	public final com.renvalio.compare.PositionClickListener clickListener;

	static {
		viewIds.put(ViewIds.ivOffer, 1);
		viewIds.put(ViewIds.dealRibbon, 2);
		viewIds.put(ViewIds.offerTitle, 3);
		viewIds.put(ViewIds.offerSubTitle, 4);
		viewIds.put(ViewIds.showCoupon, 5);
		viewIds.put(ViewIds.divider, 6);
		viewIds.put(ViewIds.couponCode, 7);
		viewIds.put(ViewIds.saleEnd, 8);
		viewIds.put(ViewIds.timer, 9);
		viewIds.put(ViewIds.giftribbon, 10);
	}

	public OfferItemBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 11, null,
				viewIds));
	}

	private OfferItemBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view,
			Object[] bindings) {
		super(parentComponent, view, (ConstraintLayout) bindings[0]);
		root.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Assigned before invalidateAll() so the field is already set when the rebind it requests
		// runs executeBindings() and attaches it.
		clickListener = new com.renvalio.compare.PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onPositionClick(int position) {
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}

		// The listener is attached once, on the full-rebind bit from invalidateAll().
		if ((dirty & 0x4L) != 0L) {
			root.setOnClickListener(this.clickListener);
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
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}
}
