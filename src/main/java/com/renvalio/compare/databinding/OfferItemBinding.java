/*
 * Binds one offer card. setOffer and setClickHandler store their value, set a dirty bit and
 * request a rebind, and executeBindings then uses the collected bits to choose what to update. On
 * a full rebind the card gets a click listener that calls onPositionClick, which passes the
 * current offer to the handler's callback.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGOffer;

public final class OfferItemBinding extends OfferBinding implements  PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.offerImage, 2);
    }

  public final CardView offerCard;
    /**
     * Created once in the constructor and reused each time the card's listener is attached.
     */
    public final PositionClickListener clickCallback;

    public long dirtyFlags = -1L;

    public OfferItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private OfferItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[2], (TextView) bindings[1], bindingComponent);
        this.offerCard = (CardView) bindings[0];
        this.offerCard.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Full invalidation sets bit 0b100, which covers both the offer text and the click
            // listener in executeBindings.
            dirtyFlags = 1 << 2;
        }
        requestRebind();
    }

    @Override
    public final void setOffer(final CHEGOffer offer) {
        this.offer = offer;
        synchronized (this) {
            // Bit 0b10 marks only the offer text as stale.
            dirtyFlags |= 0b10L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickHandler(final BestDealViewModel clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0b1 changes nothing in executeBindings, because the handler is read only when
            // the card is clicked.
            dirtyFlags |= 0b1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(final int position) {
        // localize variables for thread safety
        BestDealViewModel clickHandler = this.clickHandler;
        CHEGOffer offer = this.offer;
        // With no handler set, a click does nothing; a null offer is passed on as it is.
        if (clickHandler != null) {
            clickHandler.callback.invoke(offer);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String offerText = null;
        CHEGOffer offer = this.offer;
        // offer changed or full rebind
        long offerDirtyFlags = dirtyFlags & 0b110L;
        if (offerDirtyFlags != 0L && offer != null) {
            offerText = offer.getOffer();
        }
        if ((dirtyFlags & 0b100L) != 0L) {
            this.offerCard.setOnClickListener(this.clickCallback);
        }
        if (offerDirtyFlags != 0L) {
            // When the offer bit is set but offer is null, offerText stays null and that null goes
            // to setText.
            TextViewBindingAdapter.setText(this.titleView, offerText);
        }
    }
}
