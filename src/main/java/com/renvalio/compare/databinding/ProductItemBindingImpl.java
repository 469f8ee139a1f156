/*
 * Binds a product suggestion row with two slots: a LinearLayout container at 0 and the name
 * TextView at 1. mapBindings gets no id map, so both come from the layout's binding tags.
 * setProduct sets bit 0x1, setClickHandler 0x2 and invalidateAll 0x4, and each is followed by
 * requestRebind. executeBindings writes the product name into tvName when 0x1 or 0x4 is pending
 * and attaches the click listener on 0x4. A click reaches onPositionClick, which hands the current
 * product to the handler's onClick.
 */
package com.renvalio.compare.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.search.CHEGProduct;

public final class ProductItemBindingImpl extends ProductSearchItemBinding
		implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

	/**
	 * Starts with every bit set. The constructor's invalidateAll() call then narrows it to the full-rebind bit
	 * 0x4.
	 */
	public long dirtyFlags = -1L;

	public final LinearLayout container;
	public final com.renvalio.compare.PositionClickListener clickListener;

	public ProductItemBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 2, null,
				null));
	}

	private ProductItemBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view,
			Object[] bindings) {
		super(parentComponent, view, (TextView) bindings[1]);
		container = (LinearLayout) bindings[0];
		container.setTag(null);
		tvName.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		clickListener = new com.renvalio.compare.PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onPositionClick(int position) {
		// Both fields are read at click time. A null handler turns the click into a no-op, while a
		// null product is still passed on.
		CHEGProduct product = this.product;
		com.renvalio.compare.SuggestionClickHandler handler = this.clickHandler;
		if (handler != null) {
			handler.onClick.invoke(product);
		}
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}
		CHEGProduct product = this.product;
		String name = null;

		// bit 0x1: product changed, bit 0x4: full rebind
		if ((dirty & 5L) != 0L && product != null) {
			// With no product set, name stays null and tvName receives null on this pass.
			name = product.getProductName();
		}
		if ((dirty & 4L) != 0L) {
			container.setOnClickListener(clickListener);
		}
		if ((dirty & 5L) != 0L) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(tvName, name);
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

	@Override
	public final void setClickHandler(com.renvalio.compare.SuggestionClickHandler handler) {
		this.clickHandler = handler;
		synchronized (this) {
			// Bit 0x2 is in neither mask tested by executeBindings(). The handler is only read when a click
			// happens.
			dirtyFlags |= 0x2L;
		}
		notifyChange();
		requestRebind();
	}

	@Override
	public final void setProduct(CHEGProduct product) {
		this.product = product;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyChange();
		requestRebind();
	}
}
