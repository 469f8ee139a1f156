/*
 * Binds one gift card history row. The validity date, logo and site name of a CHEGGiftCardHistory
 * go to three views, and two click targets call back into a BestDealViewModel and a
 * DiscountClickHandler. Each setter stores its variable and ORs one bit into mDirtyFlags (0x2
 * voucher info, 0x4 history, 0x8 redeem info), while invalidateAll() sets 0x10. executeBindings()
 * takes the mask under the lock, writes text and image when 0x4 or 0x10 is set, and attaches
 * listeners only on 0x10. Clicks read the current variables, so changing a handler needs no new
 * listener.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.BestDealViewModel;
import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.giftcard.CHEGGiftCardHistory;

public final class GiftCardHistoryItemBinding extends com.renvalio.compare.databinding.GiftCardHistoryBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    /**
     * Slots 5 to 9 come from view ids, and of these only slot 7 (gPrice) is handed to the
     * superclass. Slots 0 to 4 are the views the constructor casts directly.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    @androidx.annotation.NonNull
    public final ConstraintLayout mboundView0;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback2;

    static {
        VIEWS_WITH_IDS.put(ViewIds.howToUse, 5);
        VIEWS_WITH_IDS.put(ViewIds.chegIvGiftCard, 6);
        VIEWS_WITH_IDS.put(ViewIds.gPrice, 7);
        VIEWS_WITH_IDS.put(ViewIds.validTillTextView, 8);
        VIEWS_WITH_IDS.put(ViewIds.cardDetails, 9);
    }

    public GiftCardHistoryItemBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are no included layouts, so null is passed for the includes and the array has 10
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }
    private GiftCardHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[2]
            );
        this.captionView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 0 is the row's outer layout, kept in a field of this class. executeBindings() gives
        // it mCallback1.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no includes, only this mask decides.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x10 marks a full reset. executeBindings() then attaches both listeners and also rebinds the text,
            // since 0x10 falls inside the 0x14 mask.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onPositionClick(int sourceView) {
        switch(sourceView) {
            case 1: {
                // The history is passed on as it stands, null included; only a null redeemInfo
                // skips the call.
                CHEGGiftCardHistory giftCardHistory = mGiftCardHistory;
                BestDealViewModel redeemInfo = mRedeemInfo;
                if (redeemInfo != null) {
                    redeemInfo.callback.invoke(giftCardHistory);
                }
                break;
            }
            case 2: {
                // Follows the same pattern as id 1 with the voucher handler: a null handler makes
                // the tap do nothing.
                DiscountClickHandler voucherInfo = mVoucherInfo;
                CHEGGiftCardHistory giftCardHistory = mGiftCardHistory;
                if (voucherInfo != null) {
                    voucherInfo.onClick.invoke(giftCardHistory);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void setRedeemInfo(@androidx.annotation.Nullable BestDealViewModel RedeemInfo) {
        this.mRedeemInfo = RedeemInfo;
        synchronized(this) {
            // No branch of executeBindings() tests 0x8; the new value is used on the next click.
            mDirtyFlags |= 0x8L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setGiftCardHistory(@androidx.annotation.Nullable CHEGGiftCardHistory GiftCardHistory) {
        this.mGiftCardHistory = GiftCardHistory;
        synchronized(this) {
            // 0x4 is inside the 0x14 mask, so the next pass rewrites the text and image but leaves
            // the listeners alone.
            mDirtyFlags |= 0x4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setVoucherInfo(@androidx.annotation.Nullable DiscountClickHandler VoucherInfo) {
        this.mVoucherInfo = VoucherInfo;
        synchronized(this) {
            // As with 0x8, no branch tests 0x2; the listener reads mVoucherInfo when the row is
            // tapped.
            mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void refreshState() {}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once after the lock is released, so all three values come from the same history
        // object.
        CHEGGiftCardHistory giftCardHistory = mGiftCardHistory;
        // 0x14 is history (0x4) plus reset (0x10). After invalidateAll() the mask is 0x10, and 0x10 & 0x14 =
        // 0x10, so the text binds even with no history set. After setGiftCardHistory alone the
        // mask is 0x4: the text rebinds but the listeners are not attached again.
        long historyFlags = 0x14L & dirtyFlags;
        String giftCardHistoryGetValidityDate = null;
        String giftCardHistoryGetLogowithoutbg;
        String giftCardHistoryGetSiteName;

        // When history is null but a flag is set, the date, logo and site name all stay null and
        // are written below. This clears values left from an earlier history. For example, mask
        // 0x4 with a null history writes null to all three views.
        if (historyFlags != 0L && giftCardHistory != null) {
            giftCardHistoryGetValidityDate = giftCardHistory.getValidityDate();
            giftCardHistoryGetLogowithoutbg = giftCardHistory.getLogowithoutbg();
            giftCardHistoryGetSiteName = giftCardHistory.getSiteName();
        } else {
            giftCardHistoryGetSiteName = null;
            giftCardHistoryGetLogowithoutbg = null;
        }

        if (historyFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, giftCardHistoryGetValidityDate);
            HashCombiner.loadImage(this.iconView, giftCardHistoryGetLogowithoutbg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, giftCardHistoryGetSiteName);
        }
        // Only invalidateAll() sets 0x10, so listeners are attached on the first pass and after
        // each full reset.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.rootLayout.setOnClickListener(mCallback2);
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
