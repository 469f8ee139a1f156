/*
 * Binds one easy-navigation card: the root layout's click listener is attached on the first pass,
 * and a tap calls the nav item's callback with the current CHEGEasyNav. setNavItem and setEasyNav
 * store their values in superclass fields, set bits 1 and 2 and request a rebind. executeBindings
 * only acts on bit 4 from invalidateAll, because the click handler reads both fields when the tap
 * happens rather than at bind time.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.CallbackHolder;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.R;
import com.renvalio.compare.network.model.home.CHEGEasyNav;
import com.google.android.material.card.MaterialCardView;

public final class EasyNavItemBinding extends EasyNavBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final PositionClickListener clickCallback;

    static {
        // Slots 1 to 3 come from these ids; slot 0 is the root layout.
        sViewsWithIds.put(R.id.cardWrapper, 1);
        sViewsWithIds.put(R.id.iv_nav, 2);
        sViewsWithIds.put(R.id.nav_title, 3);
    }

    public EasyNavItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private EasyNavItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 (R.id.iv_nav) and 3 (R.id.nav_title) go to the superclass; the card view in slot
        // 1 is only cast here.
        super(bindingComponent, view, (LottieAnimationView) bindings[2], (TextView) bindings[3]);
        MaterialCardView cardWrapper = (MaterialCardView) bindings[1];
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int sourceId) {
        // Both values are read at tap time, so a setter called after binding still takes effect
        // without re-running executeBindings.
        CallbackHolder navItem = this.mNavItem;
        CHEGEasyNav easyNav = this.mEasyNav;
        // With no nav item the tap is ignored; a null easyNav is passed through as is.
        if (navItem != null) {
            navItem.callback.invoke(easyNav);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4L) != 0L) {
            rootLayout.setOnClickListener(clickCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setNavItem(CallbackHolder navItem) {
        this.mNavItem = navItem;
        synchronized (this) {
            // Example: setNavItem on a fresh binding whose pass is still pending gives 4 | 1 = 5.
            // After the pass, a later call leaves 1, and 1 & 4 = 0, so the listener is not
            // reattached.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setEasyNav(CHEGEasyNav easyNav) {
        this.mEasyNav = easyNav;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
