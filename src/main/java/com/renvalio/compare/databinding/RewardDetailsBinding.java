/*
 * Binds a reward-detail sheet. It finds the image, title, expiry, coupon views, three collapsible
 * sections and the redeem button through an id-to-slot map and hands them to the superclass. It
 * binds no variables of its own, and its one dirty flag marks a requested full rebind. Invalidate,
 * pending checks and execution are forwarded to the included loading binding held in headerLayout.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class RewardDetailsBinding extends OfferDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 29 slots: the root at 0, the included loading layout at 1, and the id-mapped
        // views at 2 to 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"cheg_layout_loading"}, new int[]{1}, new int[]{LayoutIds.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.nestedScroll, 2);
        sViewsWithIds.put(ViewIds.rewardsInfoWrapper, 3);
        sViewsWithIds.put(ViewIds.close, 4);
        sViewsWithIds.put(ViewIds.image, 5);
        sViewsWithIds.put(ViewIds.rewardsInfoIcon, 6);
        sViewsWithIds.put(ViewIds.rewardsInfoTitle, 7);
        sViewsWithIds.put(ViewIds.rewardsInfoTitleDesc, 8);
        sViewsWithIds.put(ViewIds.rewardsInfoExpiryDateText, 9);
        sViewsWithIds.put(ViewIds.bottomsheet_coupon_wrapper, 10);
        sViewsWithIds.put(ViewIds.rewardsInfoCouponCode, 11);
        sViewsWithIds.put(ViewIds.rewardsInfoCouponCodeButton, 12);
        // Each collapsible section (details, how to redeem, terms and conditions) takes a run of
        // five slots in the same order: wrapper, title, arrow, content text, divider.
        sViewsWithIds.put(ViewIds.detailsWrapper, 13);
        sViewsWithIds.put(ViewIds.detailsTitle, 14);
        sViewsWithIds.put(ViewIds.moreDetailsArrow, 15);
        sViewsWithIds.put(ViewIds.detailsContentTextview, 16);
        sViewsWithIds.put(ViewIds.detailsDivider, 17);
        sViewsWithIds.put(ViewIds.howToRedeemWrapper, 18);
        sViewsWithIds.put(ViewIds.howToRedeemTitle, 19);
        sViewsWithIds.put(ViewIds.howToRedeemArrow, 20);
        sViewsWithIds.put(ViewIds.howToRedeemContentTextview, 21);
        sViewsWithIds.put(ViewIds.howToRedeemDivider, 22);
        sViewsWithIds.put(ViewIds.termsnConditionsWrapper, 23);
        sViewsWithIds.put(ViewIds.termsnConditionsTitle, 24);
        sViewsWithIds.put(ViewIds.termsnConditionsArrow, 25);
        sViewsWithIds.put(ViewIds.termsnConditionsContentTextview, 26);
        sViewsWithIds.put(ViewIds.termsnConditionsDivider, 27);
        sViewsWithIds.put(ViewIds.redeemNowButton, 28);
    }
    public long mDirtyFlags = -1L;

    public RewardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private RewardDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. A wrong slot here
        // fails with a ClassCastException at inflation, or silently holds the wrong view when the
        // types match.
        super(bindingComponent, root
            , (LottieViewBinding) bindings[1]
            , (ImageView) bindings[4]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[20]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[18]
            , (ShapeableImageView) bindings[5]
            , (ImageView) bindings[15]
            , (NestedScrollView) bindings[2]
            , (MaterialButton) bindings[28]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[12]
            , (MaterialTextView) bindings[9]
            , (ShapeableImageView) bindings[6]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[8]
            , (ImageView) bindings[25]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[23]
            );
        ViewDataBinding headerLayout = this.headerLayout;
        // Registers the included binding so it rebinds together with this one. Registration is
        // skipped if the superclass left headerLayout null.
        if (headerLayout != null) {
            setContainedBinding(headerLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first rebind, which also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, so any non-zero value means a full
                // rebind is pending.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well keeps its views from being skipped on a full
        // rebind.
        headerLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work left in the included binding even when this binding is clean.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work. Nothing else in this layout depends on
        // variables.
        executeBindingsOn(headerLayout);
    }
}
