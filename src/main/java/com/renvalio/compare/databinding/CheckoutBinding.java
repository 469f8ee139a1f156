/*
 * Binds the checkout screen's layout, which has no variables of its own, to typed view fields and
 * two included child bindings. The public constructor runs mapBindings over 54 slots using the
 * include and id tables. The private constructor then casts those slots into the superclass
 * fields, links both includes as contained bindings, tags the root and calls invalidateAll(). From
 * then on, executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each reach the
 * header and footer includes, which keeps the children in step with this binding.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class CheckoutBinding extends CoordinatorScreenBinding2 {

  // State
    public long mDirtyFlags = -1L;

    /**
     * For each parent slot, lists the layout names, child slots and layout ids that mapBindings
     * turns into child bindings instead of plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // 54 equals the count passed to mapBindings() in the constructor and must stay above the highest
        // slot used, 53. Slot numbers in these include entries must agree with the constructor
        // casts: bindings[4] is a LottieViewBinding and bindings[5] a TextLabelsBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(54);
        // Slot 1, the ConstraintLayout the constructor casts from bindings[1], hosts one include
        // whose binding is stored at slot 4.
        sIncludes.setIncludes(
            1,
            new String[]{"cheg_layout_loading"},
            new int[]{4},
            new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading});
        // Likewise, slot 2, a ConstraintLayout passed to the superclass, hosts the include placed
        // at slot 5.
        sIncludes.setIncludes(
            2,
            new String[]{"cheg_giftcard_offer"},
            new int[]{5},
            new int[]{ com.renvalio.compare.LayoutIds.cheg_giftcard_offer});
        // The root, the two include hosts and the two includes take slots 0, 1, 2, 4 and 5, so ids
        // fill slot 3 and then 6 through 53 with no gaps. A new id would need slot 54, and the
        // size would have to be raised in both IncludedLayouts and mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.renvalio.compare.ViewIds.error_page, 3);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.scrollWrapper, 6);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.wrapper, 7);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.gcWrapper, 8);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.title, 9);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.gPrice, 10);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.materialCardViewCircle, 11);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.giftCardImage, 12);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.viewDetail, 13);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.cashbackMsgTop, 14);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.amountWrapper, 15);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.amountTitle, 16);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.chipGroup, 17);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.errorAmount, 18);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.couponWrapper, 19);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.voucherWrapper, 20);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.voucherImage, 21);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.couponCode, 22);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.voucherCount, 23);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.viewMoreVouchers, 24);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.removeVoucher, 25);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardWrapper, 26);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardBalance, 27);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardBalanceTitle, 28);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.rewardCheckbox, 29);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.priceWrapper, 30);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableWrapper, 31);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.priceTitle, 32);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableAmountTop, 33);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableArrow, 34);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.collapsiblePriceWrapper, 35);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.priceDivider, 36);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.cardValueTitle, 37);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.giftCardValue, 38);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableRewardAmountTitle, 39);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableRewardAmount, 40);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.couponAmountAmountTitle, 41);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.couponAmount, 42);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.instantVoucherTitle, 43);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.instantVoucherAmount, 44);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.processingFeeTitle, 45);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.processingFeeStriked, 46);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.processingFee, 47);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.dividerPrice, 48);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableAmountTitle, 49);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.payableAmount, 50);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.checkout, 51);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.otherAmountCard, 52);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.frameScratchCards, 53);
    }

    /**
     * No variables to bind, so this binding's own pass only clears the flags before calling executeBindingsOn() on
     * both includes.
     */
    @Override
    public final void executeBindings() {
        // The reset happens under the lock that setters and invalidateAll() also use. The includes
        // run outside the lock, so a concurrent invalidate is either covered by this pass or marks
        // the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(headerLayout);
        executeBindingsOn(footerLayout);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value, including the -1 from field initialisation, means a pass is due.
            // The includes are checked only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check stops at the first include that reports work, so the footer is queried only
        // when the header is idle.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel() {
    }

    /**
     * Resets own flags to the single bit 0x8, dropping any others, and calls invalidateAll() on both includes
     * before requestRebind().
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // executeBindings() never tests which bit is set, so 0x8 only has to be nonzero to
            // keep hasPendingBindings() true until the next pass.
            mDirtyFlags = 0x8L;
        }
        // Invalidating the children makes their next executeBindingsOn pass redo every binding,
        // not only the changed ones.
        headerLayout.invalidateAll();
        footerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down ties any LiveData the includes observe to the same lifecycle as
        // this screen.
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footerLayout.setLifecycleOwner(lifecycleOwner);
    }

    public CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and fills a 54-entry array as sIncludes and
        // sViewsWithIds direct. Slot 0 is cast to CoordinatorLayout below.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private CheckoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor exactly. A wrong slot index
        // surfaces as a ClassCastException at inflation, or as a view stored in the wrong field
        // when the types happen to agree.
        super(bindingComponent, root
            , (MaterialButton) bindings[51]
            , (LottieViewBinding) bindings[4]
            , (ChipGroup) bindings[17]
            , (ConstraintLayout) bindings[35]
            , (TextView) bindings[42]
            , (TextView) bindings[50]
            , (ConstraintLayout) bindings[19]
            , (TextLabelsBinding) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[33]
            , (View) bindings[3]
            , (TextView) bindings[10]
            , (MaterialCardView) bindings[8]
            , (ImageView) bindings[12]
            , (TextView) bindings[38]
            , (TextView) bindings[44]
            , (CoordinatorLayout) bindings[0]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[40]
            , (ConstraintLayout) bindings[31]
            , (TextView) bindings[47]
            , (TextView) bindings[46]
            , (TextView) bindings[25]
            , (TextView) bindings[28]
            , (SwitchMaterial) bindings[29]
            , (ConstraintLayout) bindings[26]
            , (NestedScrollView) bindings[6]
            , (ImageView) bindings[13]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (ImageView) bindings[21]
            , (ConstraintLayout) bindings[7]
            );
        // The null checks cover only this linking step. executeBindings(), hasPendingBindings(), invalidateAll() and setLifecycleOwner() use both includes
        // without checks, so both must be present.
        ViewDataBinding headerLayout = this.headerLayout;
        // setContainedBinding makes this binding the include's parent, so rebind requests from the
        // include go through this binding.
        if (headerLayout != null) {
            setContainedBinding(headerLayout);
        }
        ViewDataBinding footerLayout = this.footerLayout;
        if (footerLayout != null) {
            setContainedBinding(footerLayout);
        }
        // Clearing the tags mapBindings used to find these views removes binding-only tag values
        // once mapping is done.
        this.bottomLayout.setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.coordinatorLayout.setTag(null);
        // Storing this under the dataBinding tag id lets DataBindingUtil.getBinding(root) return
        // this instance later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidate all pending bindings
        invalidateAll();
    }
}
