/*
 * Binds a scratch card item made of an image, a Lottie animation and an expiry text, with a click
 * handler and a card set through setters. Taps on the image or the animation go through
 * PositionClickListener to onPositionClick(), which reads viewModel and scratchCard at tap time
 * and passes the card to the handler's onClick. The listeners are attached by executeBindings()
 * after invalidateAll(), which the constructor calls. The setters only mark their bits and request
 * a rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.scratchcard.CHEGScratchCard;
import com.google.android.material.imageview.ShapeableImageView;
import android.widget.TextView;

public final class ScratchCardBindingImpl extends ScratchCardBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Only the expiry text has an id entry, at slot 3; slots 1 and 2, the image and the animation,
     * are read by the constructor without one.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final PositionClickListener mCallback2;

    public final PositionClickListener mCallback1;
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(ViewIds.expiryTextView, 3);
    }

    public ScratchCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: root 0, image 1, animation 2 and expiry text 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private ScratchCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[1],
                (TextView) bindings[3],
                (LottieAnimationView) bindings[2]);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.animationView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Position 2 belongs to the animation and 1 to the image, matching the listeners set in
        // executeBindings().
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourcePosition) {
        DiscountClickHandler handler;
        CHEGScratchCard card;
        // Both positions do the same thing: the handler's onClick gets the card, which is null if
        // setScratchCard() was never called. With no handler the tap is dropped, and any other
        // position does nothing.
        switch (sourcePosition) {
            case 1:
                handler = this.viewModel;
                card = this.scratchCard;
                if (handler != null) {
                    handler.onClick.invoke(card);
                }
                break;
            case 2:
                handler = this.viewModel;
                card = this.scratchCard;
                if (handler != null) {
                    handler.onClick.invoke(card);
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Bit 4 comes only from invalidateAll() or the initial -1; setter bits 1 and 2 never re-attach
        // listeners, which is fine since the callbacks read the fields when tapped.
        if ((dirty & 4L) != 0L) {
            this.imageView.setOnClickListener(this.mCallback1);
            this.animationView.setOnClickListener(this.mCallback2);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final void setViewModel(DiscountClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps bit 4 if a full rebind is still pending, so a setter called before the
            // first executeBindings() does not cancel the listener wiring.
            this.mDirtyFlags |= 1L;
        }

        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setScratchCard(CHEGScratchCard scratchCard) {
        this.scratchCard = scratchCard;
        synchronized (this) {
            // Bit 2 marks the card as changed; executeBindings() does not test it, so no listener work follows.
            this.mDirtyFlags |= 2L;
        }

        this.notifyChange();
        this.requestRebind();
    }
}
