/*
 * Binds an easy-nav card whose root acts as the click target: a click hands the current nav item
 * to the view model's action. The flags use bit 1 for the view model, bit 2 for the item and bit 4
 * for a full rebind. Only bit 4 does any work, installing mCallback on the root. Because
 * onPositionClick() reads both fields at click time, setting a new item or view model changes what
 * a click sends without a rebind.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.google.android.material.card.MaterialCardView;

public final class EasyNavItemBinding2 extends EasyNavBinding3 implements PositionClickListener.PositionClickCallback {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Built with this binding as its callback and the number 1. onPositionClick() does not look at
     * the int it is called with.
     */
    public final PositionClickListener mCallback;
    /**
     * Root kept as a field because executeBindings() installs the click listener on it.
     */
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.renvalio.compare.ViewIds.cardWrapper, 1);
        sparseIntArray.put(com.renvalio.compare.ViewIds.iv_nav, 2);
        sparseIntArray.put(com.renvalio.compare.ViewIds.nav_title, 3);
    }

    public EasyNavItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private EasyNavItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes up as the Lottie view and slot 3 as the title. Slot 1, the card, is only
        // cast here.
        super(bindingComponent, view, (LottieAnimationView) bindings[2], (TextView) bindings[3]);
        MaterialCardView materialCardView = (MaterialCardView) bindings[1];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must be assigned before invalidateAll(), because the bit-4 pass in executeBindings() sets it as the root's
        // listener.
        this.mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int i) {
        BindingViewModel bindingViewModel = this.viewModel;
        CHEGEasyNav easyNav = this.easyNav;
        // With no view model, a click does nothing. A null item is passed on as it is.
        if (bindingViewModel != null) {
            bindingViewModel.action.invoke(easyNav);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // After invalidateAll() the flags are 4, so the listener is set. After only setViewModel()
        // they are 1, and 1 & 4 = 0 leaves the listener untouched.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(BindingViewModel bindingViewModel) {
        this.viewModel = bindingViewModel;
        synchronized (this) {
            // Bit 1 marks the view model. As with bit 2, executeBindings() ignores it, though the
            // pass it triggers still clears the flags.
            this.mDirtyFlags |= 1L;
        }
        // notifyChange() tells registered property callbacks that values changed, then
        // requestRebind() schedules a pass.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setEasyNav(CHEGEasyNav easyNav) {
        this.easyNav = easyNav;
        synchronized (this) {
            // Bit 2: item. Nothing in executeBindings() reacts to it alone.
            this.mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
