/*
 * Binds one gift-card list item. setGiftCard and setViewModel store their value and OR a bit into
 * dirtyFlags (0x2 and 0x1), invalidateAll sets 0x4, and each then requests a rebind.
 * executeBindings swaps the flags out under the lock. When 0x2 or 0x4 is set, it loads the card's
 * logo into productImage and its site name into priceText; it attaches the click listener only on
 * 0x4. A click on container reaches onPositionClick, which passes the current card to the view
 * model's callback.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.CallbackHolder;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.ViewIds;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class GiftCardItemBindingImpl2 extends GiftCardItemBinding2
		implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	public final com.renvalio.compare.PositionClickListener clickListener;

	static {
		// Only three views are listed here. Slots 1 and 2 (image and price text) are filled by
		// mapBindings from the layout's binding tags, which the constructor then clears with
		// setTag(null).
		viewIds.put(ViewIds.tvOffer, 3);
		viewIds.put(ViewIds.cardBottom, 4);
		viewIds.put(ViewIds.tvCashBack, 5);
	}

	public GiftCardItemBindingImpl2(androidx.databinding.DataBindingComponent parentComponent,
			View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 6, null,
				viewIds));
	}

	private GiftCardItemBindingImpl2(androidx.databinding.DataBindingComponent parentComponent,
			View view, Object[] bindings) {
		super(parentComponent, view,
				(ConstraintLayout) bindings[0],
				(MaterialCardView) bindings[4],
				(ShapeableImageView) bindings[1],
				(TextView) bindings[5],
				(TextView) bindings[3],
				(TextView) bindings[2]);
		container.setTag(null);
		productImage.setTag(null);
		priceText.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		clickListener = new com.renvalio.compare.PositionClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public final void onPositionClick(int position) {
		// Both fields are read at click time, so the card passed on is whichever was set last and
		// may be null. With no view model set, the click does nothing.
		CallbackHolder vm = mViewModel;
		GiftCard card = mGiftCard;
		if (vm != null) {
			vm.callback.invoke(card);
		}
	}

	@Override
	public final void executeBindings() {
		long dirty;
		synchronized (this) {
			dirty = dirtyFlags;
			dirtyFlags = 0L;
		}
		GiftCard giftCard = this.mGiftCard;
		String giftCardLogo = null;
		String giftCardDescription = null;

		// bit 0x2: gift card changed, bit 0x4: full rebind
		if ((dirty & 0x6L) != 0L && giftCard != null) {
			// With no card set, both values stay null and the image loader and text adapter below
			// receive null.
			giftCardLogo = giftCard.getCircularbglogo();
			giftCardDescription = giftCard.getSiteName();
		}
		if ((dirty & 0x4L) != 0L) {
			container.setOnClickListener(this.clickListener);
		}
		if ((dirty & 0x6L) != 0L) {
			HashCombiner.loadImage(productImage, giftCardLogo);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, giftCardDescription);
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
	public final void setGiftCard(GiftCard giftCard) {
		this.mGiftCard = giftCard;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyChange();
		requestRebind();
	}

	@Override
	public final void setViewModel(CallbackHolder callbackHolder) {
		this.mViewModel = callbackHolder;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyChange();
		requestRebind();
	}
}
