/*
 * Binds a card layout with a banner, a video player, a logo, titles and activate and visit-site
 * buttons, handing the located views to CouponCardBinding. The constructor fills the bindings
 * array through sViewsWithIds, tags the root with this binding and calls invalidateAll, which sets
 * the single dirty bit and requests a rebind. No variables are bound, so executeBindings only
 * clears that bit, and hasPendingBindings is true only between an invalidation and the next pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.ViewIds;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ActivateCardBindingImpl extends CouponCardBinding {
    /**
     * Maps each child view id to its slot in the bindings array; for example
     * ViewIds.activateButton maps to 12, so bindings[12] is that view, cast to MaterialButton in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(ViewIds.progressWrapper, 1);
        sViewsWithIds.put(ViewIds.banner, 2);
        sViewsWithIds.put(ViewIds.cloVideo, 3);
        sViewsWithIds.put(ViewIds.close, 4);
        sViewsWithIds.put(ViewIds.info, 5);
        sViewsWithIds.put(ViewIds.myCard, 6);
        sViewsWithIds.put(ViewIds.logo, 7);
        sViewsWithIds.put(ViewIds.sitename, 8);
        sViewsWithIds.put(ViewIds.footerWrapper, 9);
        sViewsWithIds.put(ViewIds.title, 10);
        sViewsWithIds.put(ViewIds.subTitle, 11);
        sViewsWithIds.put(ViewIds.activateButton, 12);
        sViewsWithIds.put(ViewIds.visitSiteButton, 13);
    }

    private ActivateCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 has no entry in sViewsWithIds and is passed as a ConstraintLayout; slots 1 to 13
        // come from the id map, in an order that differs from the superclass parameter order.
        super(bindingComponent, root, (MaterialButton)bindings[12], (ShapeableImageView)bindings[2], (StyledPlayerView)bindings[3], (AppCompatImageButton)bindings[4], (AppCompatImageButton)bindings[5], (ConstraintLayout)bindings[0], (ShapeableImageView)bindings[7], (LinearLayoutCompat)bindings[1], (TextView)bindings[8], (MaterialTextView)bindings[11], (MaterialTextView)bindings[10], (MaterialButton)bindings[13]);
        // All bits are set so the binding counts as pending until invalidateAll below replaces the
        // value with 1.
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        // Tags the root so the data binding library can find this binding from the view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public ActivateCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to copy into the views, so clearing the flag under the lock is the
            // whole pass.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
