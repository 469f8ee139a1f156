/*
 * Binds the gift card detail screen, a layout of 22 id-mapped views plus an included loading
 * layout. The constructor maps 24 slots, hands them to the superclass, links the include as a
 * contained binding and asks for a first pass. The layout has no variables of its own, so its
 * dirty bits only mean a pass is due. Invalidate, execute, pending check and lifecycle owner are
 * each forwarded to the included loading binding so both stay in step.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class GiftCardDetailBinding extends ProductCardBinding {

    /**
     * 24 slots: 0 is the root, 1 the include, 2 to 23 the ids below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The include sits inside slot 0's view and is stored in slot 1 as the binding of
        // cheg_layout_loading.
        sIncludes.setIncludes(0, new String[]{"cheg_layout_loading"}, new int[]{1},
                new int[]{R.layout.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollWrapper, 2);
        sViewsWithIds.put(R.id.doneImage, 3);
        sViewsWithIds.put(R.id.howToUse, 4);
        sViewsWithIds.put(R.id.cardAmount, 5);
        sViewsWithIds.put(R.id.titleMsg, 6);
        sViewsWithIds.put(R.id.gcWrapper, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.gPrice, 9);
        sViewsWithIds.put(R.id.materialCardViewCircle, 10);
        sViewsWithIds.put(R.id.giftCardImage, 11);
        sViewsWithIds.put(R.id.viewDetail, 12);
        sViewsWithIds.put(R.id.guideline, 13);
        sViewsWithIds.put(R.id.cardWrapper, 14);
        sViewsWithIds.put(R.id.cardPinTitle, 15);
        sViewsWithIds.put(R.id.cardPin, 16);
        sViewsWithIds.put(R.id.cardPinCodeCopy, 17);
        sViewsWithIds.put(R.id.cardTitle, 18);
        sViewsWithIds.put(R.id.cardNo, 19);
        sViewsWithIds.put(R.id.copyCardNo, 20);
        sViewsWithIds.put(R.id.gift_now, 21);
        sViewsWithIds.put(R.id.save, 22);
        sViewsWithIds.put(R.id.addToSite, 23);
    }

    public GiftCardDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private GiftCardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments are slots in the order the superclass constructor declares them, not slot
        // order. The root in slot 0 comes last, and the include in slot 1 arrives as a
        // LottieViewBinding.
        super(bindingComponent, view, (MaterialButton) bindings[23], (TextView) bindings[5], (TextView) bindings[19], (TextView) bindings[16], (AppCompatImageView) bindings[17], (LottieViewBinding) bindings[1],
                (AppCompatImageView) bindings[20], (LottieAnimationView) bindings[3], (TextView) bindings[9], (MaterialCardView) bindings[7], (ImageView) bindings[11], (MaterialButton) bindings[21], (TextView) bindings[4],
                (MaterialButton) bindings[22], (ConstraintLayout) bindings[2], (TextView) bindings[6], (ImageView) bindings[12], (ConstraintLayout) bindings[0]);
        MaterialButton addToSiteButton = (MaterialButton) bindings[23];
        TextView cardAmount = (TextView) bindings[5];
        TextView cardNo = (TextView) bindings[19];
        TextView cardPin = (TextView) bindings[16];
        AppCompatImageView cardPinCodeCopy = (AppCompatImageView) bindings[17];
        TextView cardPinTitle = (TextView) bindings[15];
        TextView cardTitle = (TextView) bindings[18];
        ConstraintLayout cardWrapper = (ConstraintLayout) bindings[14];
        LottieViewBinding loadingBinding = (LottieViewBinding) bindings[1];
        AppCompatImageView copyCardNo = (AppCompatImageView) bindings[20];
        LottieAnimationView doneImage = (LottieAnimationView) bindings[3];
        TextView gPrice = (TextView) bindings[9];
        MaterialCardView gcWrapper = (MaterialCardView) bindings[7];
        ImageView giftCardImage = (ImageView) bindings[11];
        MaterialButton giftNowButton = (MaterialButton) bindings[21];
        Guideline guideline = (Guideline) bindings[13];
        TextView howToUse = (TextView) bindings[4];
        MaterialCardView materialCardViewCircle = (MaterialCardView) bindings[10];
        MaterialButton saveButton = (MaterialButton) bindings[22];
        ConstraintLayout scrollWrapper = (ConstraintLayout) bindings[2];
        TextView title = (TextView) bindings[8];
        // Link the included loading layout back to this binding.
        ViewDataBinding binding = loadingLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        // rootLayout is the superclass field filled from slot 0; its layout tag is cleared once
        // mapBindings has read it.
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because no view in this layout depends on a
            // variable.
            mDirtyFlags = 0L;
        }
        // Runs the include's pending bindings in the same pass so the loading view updates
        // together with this layout.
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller waiting on this binding
        // also waits for the loading layout.
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        // Invalidating the include too means a full rebind of this screen also reaches the loading
        // layout.
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include gets the same owner so it observes with the same lifecycle as its parent.
        loadingLayout.setLifecycleOwner(owner);
    }
}
