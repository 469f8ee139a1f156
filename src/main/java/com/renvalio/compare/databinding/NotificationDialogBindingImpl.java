package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Dialog with close, image, message and okay views; no variables are bound.
 */
public final class NotificationDialogBindingImpl extends CardImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1-4 plus root slot 0 give the size 5 passed to r().
        VIEW_IDS.put(ViewIds.notification_close, 1);
        VIEW_IDS.put(ViewIds.notification_image, 2);
        VIEW_IDS.put(ViewIds.notification_Message, 3);
        VIEW_IDS.put(ViewIds.okay_Button, 4);
    }

    /**
     * All bits set, so the first n() after construction is true.
     */
    public long mDirtyFlags = -1L;

    public NotificationDialogBindingImpl(androidx.databinding.b bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NotificationDialogBindingImpl(androidx.databinding.b bindingComponent, View root, Object[] bindings) {
        // Every located view except the root is handed to the superclass in slot order.
        super(bindingComponent, root, (ImageView) bindings[1],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.a.dataBinding, this);
        this.p();
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Nothing to bind from data; the pass just resets the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean n() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending.
            this.mDirtyFlags = 1L;
        }
        this.s();
    }
}
