/*
 * Binds a redeem screen whose view at slot 1 hosts two included layouts, an empty-result layout
 * and a loading layout. The constructor links both include bindings to this one as contained
 * bindings, and every binding step is then forwarded to them. executeBindings clears this
 * binding's flags and runs each include. hasPendingBindings checks this binding's own flags first
 * and then each include. invalidateAll resets the flags to 0x4 and invalidates both includes
 * before requesting a rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

public final class RedeemFragmentBinding extends PairedIncludeBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // 14 is the total number of slots and must equal the count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        // Both includes live inside the view at slot 1. The first layout named fills slot 2 and
        // the second fills slot 3, which the constructor casts to HeaderBinding and
        // LottieViewBinding respectively.
        includedLayouts.setIncludes(1, new String[]{"layout_cheg_empty_result", "cheg_layout_loading"},
                new int[]{2, 3},
                new int[]{com.renvalio.compare.LayoutIds.layout_cheg_empty_result, com.renvalio.compare.LayoutIds.cheg_layout_loading});
        // Slots 4 to 13 are found by view id.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvalio.compare.ViewIds.scrollView, 4);
        viewsWithIds.put(com.renvalio.compare.ViewIds.imageWrapper, 5);
        viewsWithIds.put(com.renvalio.compare.ViewIds.logoImageView, 6);
        viewsWithIds.put(com.renvalio.compare.ViewIds.logoLottieImageView, 7);
        viewsWithIds.put(com.renvalio.compare.ViewIds.howToRedeemWrapper, 8);
        viewsWithIds.put(com.renvalio.compare.ViewIds.redeemTextView, 9);
        viewsWithIds.put(com.renvalio.compare.ViewIds.redeemTextViewText, 10);
        viewsWithIds.put(com.renvalio.compare.ViewIds.termsAndConditionsWrapper, 11);
        viewsWithIds.put(com.renvalio.compare.ViewIds.termsnConditionsTextView, 12);
        viewsWithIds.put(com.renvalio.compare.ViewIds.termsnConditionsTextViewText, 13);
    }
    public long mDirtyFlags = -1L;
    public RedeemFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Because mapBindings also receives the includes table, slots 2 and 3 hold include
        // bindings rather than plain views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private RedeemFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.renvalio.compare.databinding.LottieViewBinding) bindings[3]
                , (com.renvalio.compare.databinding.HeaderBinding) bindings[2]);
        ConstraintLayout howToRedeemWrapper = (ConstraintLayout) bindings[8];
        ConstraintLayout imageWrapper = (ConstraintLayout) bindings[5];
        ImageView logoImageView = (ImageView) bindings[6];
        LottieAnimationView logoLottieImageView = (LottieAnimationView) bindings[7];
        TextView redeemTextView = (TextView) bindings[9];
        TextView redeemTextViewText = (TextView) bindings[10];
        NestedScrollView scrollView = (NestedScrollView) bindings[4];
        ConstraintLayout termsAndConditionsWrapper = (ConstraintLayout) bindings[11];
        TextView termsnConditionsTextView = (TextView) bindings[12];
        TextView termsnConditionsTextViewText = (TextView) bindings[13];
        // setContainedBinding links the include to this binding. The null check skips the link
        // when the include was not found.
        if (loadingLayout != null) {
            setContainedBinding(loadingLayout);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (errorLayout != null) {
            setContainedBinding(errorLayout);
        }
        // Tags the root with this binding under the dataBinding id, after slots 0 and 1 have had
        // their tags cleared.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // The error include is handled before loading here and in hasPendingBindings() and invalidateAll().
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are queried only after this binding's own flags are clear, and outside the
        // lock.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit this class ever sets.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind(), so the next pass finds work
        // pending in them when it reaches executeBindingsOn.
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        throw null;
    }
}
