/*
 * Binds a redeem-failure dialog layout. The constructor maps five view slots, passes the
 * animation, two buttons and the container to AnimatedButtonsBinding, and starts the dirty-flag
 * cycle. executeBindings only clears mDirtyFlags, so a rebind changes no view.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class RedeemFailureDialogBinding extends AnimatedButtonsBinding {
    /**
     * The four ids fill slots 1 to 4. Slot 0 is cast to ConstraintLayout and passed up as the
     * container.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.renvalio.compare.ViewIds.failImage, 1);
        viewsWithIds.put(com.renvalio.compare.ViewIds.cardAmount, 2);
        viewsWithIds.put(com.renvalio.compare.ViewIds.notify, 3);
        viewsWithIds.put(com.renvalio.compare.ViewIds.ok, 4);
    }
    /**
     * Starts at -1, so hasPendingBindings() reports true even before the constructor calls
     * invalidateAll().
     */
    public long mDirtyFlags = -1L;
    public RedeemFailureDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private RedeemFailureDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (LottieAnimationView) bindings[1]
                , (MaterialButton) bindings[3], (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
        );
        TextView cardAmount = (TextView) bindings[2];
        container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used. invalidateAll() sets it, hasPendingBindings() reports it
                // and executeBindings() clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
