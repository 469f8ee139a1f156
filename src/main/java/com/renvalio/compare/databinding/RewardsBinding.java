/*
 * Maps the rewards screen's view tree, 26 views under a constraint-layout root, without binding
 * any data to them. The constructor fetches each view by slot into a local, clears the root's tag
 * and registers this binding on the root view. The superclass receives no views. executeBindings()
 * only clears the dirty bit set at construction, so hasPendingBindings() is true only until that
 * first pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewardsBinding extends EmptyLayoutBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Each id gets its own slot, 1 to 26, in the order listed; slot 0 is the root. Adding a
        // view needs a new entry here, a larger array length below and a matching cast in the
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.renvalio.compare.ViewIds.headerWrapper, 1);
        viewIdMap.put(com.renvalio.compare.ViewIds.logo, 2);
        viewIdMap.put(com.renvalio.compare.ViewIds.closeButton, 3);
        viewIdMap.put(com.renvalio.compare.ViewIds.rewardsInfoWrappper, 4);
        viewIdMap.put(com.renvalio.compare.ViewIds.imageView, 5);
        viewIdMap.put(com.renvalio.compare.ViewIds.rewardTitle, 6);
        viewIdMap.put(com.renvalio.compare.ViewIds.rewardDescription, 7);
        viewIdMap.put(com.renvalio.compare.ViewIds.imageView4, 8);
        viewIdMap.put(com.renvalio.compare.ViewIds.termsAndCondition, 9);
        viewIdMap.put(com.renvalio.compare.ViewIds.frameBanner, 10);
        viewIdMap.put(com.renvalio.compare.ViewIds.banner, 11);
        viewIdMap.put(com.renvalio.compare.ViewIds.bannerLottie, 12);
        viewIdMap.put(com.renvalio.compare.ViewIds.offerLayout, 13);
        viewIdMap.put(com.renvalio.compare.ViewIds.offerDetail, 14);
        viewIdMap.put(com.renvalio.compare.ViewIds.coupon, 15);
        viewIdMap.put(com.renvalio.compare.ViewIds.offerTC, 16);
        viewIdMap.put(com.renvalio.compare.ViewIds.copyPasteTextView, 17);
        viewIdMap.put(com.renvalio.compare.ViewIds.voucherWrapperMore, 18);
        viewIdMap.put(com.renvalio.compare.ViewIds.voucherImage, 19);
        viewIdMap.put(com.renvalio.compare.ViewIds.seeCouponUsuage, 20);
        viewIdMap.put(com.renvalio.compare.ViewIds.viewMoreVouchers, 21);
        viewIdMap.put(com.renvalio.compare.ViewIds.voucherWrapperLess, 22);
        viewIdMap.put(com.renvalio.compare.ViewIds.voucherImageLess, 23);
        viewIdMap.put(com.renvalio.compare.ViewIds.seeCouponUsuageLess, 24);
        viewIdMap.put(com.renvalio.compare.ViewIds.viewLessVouchers, 25);
        viewIdMap.put(com.renvalio.compare.ViewIds.purchasedVoucherRecycler, 26);
    }

    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll() then narrows it
     * to bit 1.
     */
    public long dataBindingDirtyFlags = -1L;

    public RewardsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 27 is the bindings array length, one more than the highest slot, 26.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 27, null, viewIdMap));
    }

    private RewardsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes only the component and the root, so none of the looked-up views is
        // kept past the constructor.
        super(dataBindingComponent, view
            );
        // Each cast must match the view class at its slot in the layout, or construction throws
        // ClassCastException.
        final ShapeableImageView banner = (com.google.android.material.imageview.ShapeableImageView) bindings[11];
        final LottieAnimationView bannerLottie = (com.airbnb.lottie.LottieAnimationView) bindings[12];
        final ImageView closeButton = (android.widget.ImageView) bindings[3];
        final TextView copyPasteTextView = (android.widget.TextView) bindings[17];
        final TextView coupon = (android.widget.TextView) bindings[15];
        final ConstraintLayout frameBanner = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        final ConstraintLayout headerWrapper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        final ImageView imageView = (android.widget.ImageView) bindings[5];
        final ShapeableImageView imageview4 = (com.google.android.material.imageview.ShapeableImageView) bindings[8];
        final ImageView logo = (android.widget.ImageView) bindings[2];
        final TextView offerDetail = (android.widget.TextView) bindings[14];
        final ConstraintLayout offerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[13];
        final TextView offerTC = (android.widget.TextView) bindings[16];
        final RecyclerView purchasedVoucherRecycler = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        final TextView rewardDescription = (android.widget.TextView) bindings[7];
        final TextView rewardTitle = (android.widget.TextView) bindings[6];
        final ConstraintLayout rewardsInfoWrappper = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        final TextView seeCouponUsuage = (android.widget.TextView) bindings[20];
        final TextView seeCouponUsuageLess = (android.widget.TextView) bindings[24];
        final TextView termsAndCondition = (android.widget.TextView) bindings[9];
        final ImageView viewLessVouchers = (android.widget.ImageView) bindings[25];
        final ImageView viewMoreVouchers = (android.widget.ImageView) bindings[21];
        final ImageView voucherImage = (android.widget.ImageView) bindings[19];
        final ImageView voucherImageLess = (android.widget.ImageView) bindings[23];
        final ConstraintLayout voucherWrapperLess = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        final ConstraintLayout voucherWrapperMore = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding() find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks bit 1 pending. executeBindings() later clears it without touching any view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No variables exist, so a pass writes no view and only resets the flags under the lock.
        synchronized(this) {
            this.dataBindingDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll() and the next pass.
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask, so any earlier bits, including the starting -1, are
            // dropped.
            dataBindingDirtyFlags = 1;
        }
        // Asks the base class to schedule a pass; that pass only clears this bit.
        requestRebind();
    }

}
