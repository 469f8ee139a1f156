/*
 * Binds a notification dialog made of a close image, a shapeable image, a message text and an okay
 * view, found once by id and passed to the superclass in slot order 1 to 4. Nothing is bound from
 * data: executeBindings() only clears the flags that invalidateAll() sets, so the dirty cycle just
 * moves hasPendingBindings() from true to false.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class NotificationDialogBindingImpl extends CardImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 1-4 plus root slot 0 give the size 5 passed to mapBindings().
        VIEW_IDS.put(ViewIds.notification_close, 1);
        VIEW_IDS.put(ViewIds.notification_image, 2);
        VIEW_IDS.put(ViewIds.notification_Message, 3);
        VIEW_IDS.put(ViewIds.okay_Button, 4);
    }

    /**
     * All bits set, so the first hasPendingBindings() after construction is true.
     */
    public long mDirtyFlags = -1L;

    public NotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private NotificationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout; a mismatch throws ClassCastException
        // during construction.
        super(bindingComponent, root, (ImageView) bindings[1],
                (ShapeableImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so the binding can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, as executeBindings() does not look at the bits.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
