/*
 * Binds one local-offer card: the offer text goes into the description view, and a click on the
 * container calls the handler with the current offer. Setters store a variable, raise a dirty bit
 * and schedule a rebind. executeBindings then applies only the views whose bits are set. The click
 * path reads mHandler and mLocalOffer when the click happens, so a later setter takes effect
 * without rebinding the listener.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.IndexedFunction;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGLocalOffers;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class LocalOfferCardBinding extends LocalOffersItemBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.iv_banner, 2);
        sViewsWithIds.put(ViewIds.cardWrapper, 3);
        sViewsWithIds.put(ViewIds.expiryWrapper, 4);
        sViewsWithIds.put(ViewIds.expiry, 5);
        sViewsWithIds.put(ViewIds.logoWrapper, 6);
        sViewsWithIds.put(ViewIds.logo, 7);
        sViewsWithIds.put(ViewIds.cardBottom, 8);
        sViewsWithIds.put(ViewIds.addIcon, 9);
    }
    /**
     * Click listener with id 1 that routes container clicks into onPositionClick. It is created
     * once in the constructor and reused across rebinds.
     */
    public final PositionClickListener mCallback1;
    /**
     * Dirty bits are 0x1 for the handler, 0x2 for the local offer and 0x8 for a full invalidate.
     * The starting -1 is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LocalOfferCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LocalOfferCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ShapeableImageView) bindings[9]
            , (MaterialCardView) bindings[8]
            , (MaterialCardView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (ShapeableImageView) bindings[2]
            , (ShapeableImageView) bindings[7]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.description.setTag(null);
        this.container.setTag(null);
        // Stores this binding on the root view so that code holding only the view can get the
        // binding back.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void refreshState() {
    }

    @Override
    public void setHandler(@Nullable IndexedFunction Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only bit 0x1 is raised here. executeBindings tests 0xa and 0x8, so a handler change
            // alone updates no view and simply takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void setLocalOffer(@Nullable CHEGLocalOffers LocalOffer) {
        this.mLocalOffer = LocalOffer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // raises bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String localOfferOffer = null;
        CHEGLocalOffers localOffer = mLocalOffer;

        // 0xa covers the offer bit 0x2 and the full bit 0x8. For example, after only setLocalOffer
        // the flags are 0x2, so the text is updated but the click listener is not set again. A
        // null offer writes null text.
        if ((dirtyFlags & 0xaL) != 0) {
                if (localOffer != null) {
                    // read localOffer.offer
                    localOfferOffer = localOffer.getOffer();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, localOfferOffer);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onPositionClick(int callbackArg_0) {
        IndexedFunction handler = mHandler;
        CHEGLocalOffers localOffer = mLocalOffer;
        // Whatever its kind, the handler's callback receives the offer as read at click time,
        // which may be null. With no handler the click is ignored.
        if (handler != null) {
            switch (handler.kind) {
                case 1:
                    handler.callback.invoke(localOffer);
                    break;
                default:
                    handler.callback.invoke(localOffer);
                    break;
            }
        }
    }
}
