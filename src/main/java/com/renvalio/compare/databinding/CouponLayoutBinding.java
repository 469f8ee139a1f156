/*
 * Binds a coupon screen whose root holds a container with three included sub-layouts, plus 27 more
 * id-mapped views. The public constructor maps the view tree once into 32 slots. The private one
 * passes the included bindings to the superclass, registers them as contained bindings and tags
 * the root. Its own dirty flag binds no values, so a pass clears it and then runs each included
 * binding's pass. Pending state and invalidation are both carried down to the three children.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class CouponLayoutBinding extends MultiIncludeBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces this with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        // 32 must equal the slot count passed to mapBindings() in the public constructor.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(32);
        INCLUDES = includes;
        // Index 1 is the ConstraintLayout holding the includes. The three layouts, given by name
        // and layout id, land in slots 2, 3 and 4, and the constructor reads those slots back as
        // bindings, not views.
        includes.setIncludes(1, new String[]{"layout_cheg_empty_result", "layout_cheg_error_page", "cheg_layout_loading"}, new int[]{2, 3, 4}, new int[]{com.renvalio.compare.LayoutIds.layout_cheg_empty_result, com.renvalio.compare.LayoutIds.layout_cheg_error_page, com.renvalio.compare.LayoutIds.cheg_layout_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Ids take slots 5 to 31, after the root at 0, the include holder at 1 and the includes at
        // 2 to 4. A new id needs the next free slot and a larger count.
        sparseIntArray.put(com.renvalio.compare.ViewIds.frameBanner, 5);
        sparseIntArray.put(com.renvalio.compare.ViewIds.chegIvGiftCard, 6);
        sparseIntArray.put(com.renvalio.compare.ViewIds.chegIvLottieGiftCard, 7);
        sparseIntArray.put(com.renvalio.compare.ViewIds.seeCouponUsuage, 8);
        sparseIntArray.put(com.renvalio.compare.ViewIds.couponTutorial, 9);
        sparseIntArray.put(com.renvalio.compare.ViewIds.constraintLayoutBuyWrapper, 10);
        sparseIntArray.put(com.renvalio.compare.ViewIds.buyTextview, 11);
        sparseIntArray.put(com.renvalio.compare.ViewIds.buyImageView, 12);
        sparseIntArray.put(com.renvalio.compare.ViewIds.buyTextviewDesc, 13);
        sparseIntArray.put(com.renvalio.compare.ViewIds.constraintLayoutShopWrapper, 14);
        sparseIntArray.put(com.renvalio.compare.ViewIds.shopTextview, 15);
        sparseIntArray.put(com.renvalio.compare.ViewIds.shopImageView, 16);
        sparseIntArray.put(com.renvalio.compare.ViewIds.shopTextviewDesc, 17);
        sparseIntArray.put(com.renvalio.compare.ViewIds.constraintLayoutApplyWrapper, 18);
        sparseIntArray.put(com.renvalio.compare.ViewIds.applyTextview, 19);
        sparseIntArray.put(com.renvalio.compare.ViewIds.applyImageView, 20);
        sparseIntArray.put(com.renvalio.compare.ViewIds.applyTextviewDesc, 21);
        sparseIntArray.put(com.renvalio.compare.ViewIds.hideCouponUsuage, 22);
        sparseIntArray.put(com.renvalio.compare.ViewIds.divider, 23);
        sparseIntArray.put(com.renvalio.compare.ViewIds.useMyCardsWrapper, 24);
        sparseIntArray.put(com.renvalio.compare.ViewIds.voucherImage, 25);
        sparseIntArray.put(com.renvalio.compare.ViewIds.couponCode, 26);
        sparseIntArray.put(com.renvalio.compare.ViewIds.viewMyCards, 27);
        sparseIntArray.put(com.renvalio.compare.ViewIds.couponTextWrapper, 28);
        sparseIntArray.put(com.renvalio.compare.ViewIds.couponText, 29);
        sparseIntArray.put(com.renvalio.compare.ViewIds.copyText, 30);
        sparseIntArray.put(com.renvalio.compare.ViewIds.coupons, 31);
    }

    public CouponLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // mapBindings() walks the view tree once and returns 32 slots, filled from the layout
        // tags, the includes and sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 32, INCLUDES, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private CouponLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 (cheg_layout_loading) goes up as a LottieViewBinding, slot 3
        // (layout_cheg_error_page) as an ErrorPageLayoutBinding and slot 2
        // (layout_cheg_empty_result) as a HeaderBinding. Each cast must match the layout included
        // at that slot.
        super(bindingComponent, view, (LottieViewBinding) bindings[4], (ErrorPageLayoutBinding) bindings[3], (HeaderBinding) bindings[2]);
        // Each cast must match the view type at that slot, or construction fails with a
        // ClassCastException.
        ImageView imageView = (ImageView) bindings[20];
        TextView textView = (TextView) bindings[19];
        TextView textView2 = (TextView) bindings[21];
        ImageView imageView2 = (ImageView) bindings[12];
        TextView textView3 = (TextView) bindings[11];
        TextView textView4 = (TextView) bindings[13];
        ImageView imageView3 = (ImageView) bindings[6];
        LottieAnimationView lottieAnimationView = (LottieAnimationView) bindings[7];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[18];
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[10];
        ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[14];
        TextView textView5 = (TextView) bindings[30];
        TextView textView6 = (TextView) bindings[26];
        TextView textView7 = (TextView) bindings[29];
        ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[28];
        ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[9];
        RecyclerView recyclerView = (RecyclerView) bindings[31];
        View view2 = (View) bindings[23];
        FrameLayout frameLayout = (FrameLayout) bindings[5];
        TextView textView8 = (TextView) bindings[22];
        TextView textView9 = (TextView) bindings[8];
        ImageView imageView4 = (ImageView) bindings[16];
        TextView textView10 = (TextView) bindings[15];
        TextView textView11 = (TextView) bindings[17];
        ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[24];
        TextView textView12 = (TextView) bindings[27];
        ImageView imageView5 = (ImageView) bindings[25];
        // setContainedBinding() makes this binding the included one's parent, so the child's
        // rebind requests are forwarded here and its passes run from executeBindings().
        ViewDataBinding viewDataBinding = this.headerLayout;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.footerLayout;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding viewDataBinding3 = this.emptyStateLayout;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        // The root view is tagged with this binding before the first invalidateAll() pass.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets flag 8, invalidates the three children and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Own flags are cleared under the lock first. The children then run their own passes
        // outside it, in the order empty state, footer, header.
        executeBindingsOn(this.emptyStateLayout);
        executeBindingsOn(this.footerLayout);
        executeBindingsOn(this.headerLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when the own flag is 0, and checked outside the lock. The test
        // short-circuits, so a pending empty-state child skips asking the footer and header. For
        // example, own flags 0 with a dirty header gives true.
        if (this.emptyStateLayout.hasPendingBindings() || this.footerLayout.hasPendingBindings() || this.headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the only bit this class sets, and nothing reads it beyond the non-zero test in
            // hasPendingBindings().
            this.mDirtyFlags = 8L;
        }
        // Each child is marked dirty too, so a full rebind refreshes the included layouts as well
        // as this one.
        this.emptyStateLayout.invalidateAll();
        this.footerLayout.invalidateAll();
        this.headerLayout.invalidateAll();
        // requestRebind() schedules a later pass that calls executeBindings(); the calls above
        // only mark state.
        requestRebind();
    }

    // Always throws a NullPointerException.
    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        throw null;
    }
}
