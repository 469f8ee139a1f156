/*
 * Binds one health site card. It loads the health item's image URL into logoImage, and a tap on
 * the card calls the view model's action with the current health item. Setters store their value,
 * set a dirty bit (1 for health, 2 for viewModel) and request a rebind, and invalidateAll sets bit
 * 4. executeBindings takes and clears the bits under the lock, reloads the image when bit 1 or 4
 * is set, and attaches the card listener only on bit 4. The view model is not read until a tap
 * arrives.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.renvalio.compare.BindingViewModel;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.health.CHEGHealth;
import com.google.android.material.imageview.ShapeableImageView;

public final class HealthSiteBinding extends HealthItemBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Root CardView taken from slot 0; it is the view that receives the tap listener.
     */
    public final CardView siteCard;

    public final PositionClickListener cardClickListener;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.site_logo, 2);
        VIEW_ID_MAP.put(ViewIds.SiteName, 3);
    }

    public HealthSiteBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, VIEW_ID_MAP));
    }

    private HealthSiteBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 is the name text and slot 1 is the image the superclass exposes as logoImage.
        super(bindingComponent, view, (TextView) bindings[3], (ShapeableImageView) bindings[1]);
        ShapeableImageView siteLogo = (ShapeableImageView) bindings[2];
        logoImage.setTag(null);
        siteCard = (CardView) bindings[0];
        siteCard.setTag(null);
        view.setTag(R.id.dataBinding, this);
        cardClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        CHEGHealth health = this.health;
        BindingViewModel viewModel = this.viewModel;
        // Taps before a view model is set are dropped; a null health item is passed on unchanged.
        if (viewModel != null) {
            viewModel.action.invoke(health);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        CHEGHealth health = this.health;
        String imageUrl = null;
        // Mask 5 is bit 1 plus bit 4, so a new health item or a full refresh reloads the logo.
        // setViewModel alone gives flags 2, and 2 & 5 is 0, so the logo is left alone.
        long j = flags & 5L;
        // With no health item, loadImage is still called below, with a null URL.
        if (j != 0L && health != null) {
            imageUrl = health.getImageURL();
        }
        if (j != 0L) {
            HashCombiner.loadImage(logoImage, imageUrl);
        }
        if ((flags & 4L) != 0L) {
            // The listener object is fixed, so it is attached only on a full refresh.
            siteCard.setOnClickListener(cardClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(BindingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setHealth(CHEGHealth health) {
        this.health = health;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
