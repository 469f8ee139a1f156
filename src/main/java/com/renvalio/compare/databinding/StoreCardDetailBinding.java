/*
 * Binds the store card detail layout, 17 slots in all: two tagged text views, 13 id-mapped views
 * and an included loading layout. Its own work is on the two text views: invalidateAll's bit 8
 * makes them show the text of 0.0 and an empty subtitle. Each pass, pending check, invalidate and
 * lifecycle owner is also forwarded to the included binding held as errorLayout. refresh does
 * nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.renvalio.compare.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoreCardDetailBinding extends ItemCardBinding {

    /**
     * 17 slots: 0 the root, 1 and 2 the tagged text views, 3 the include, 4 to 16 the ids below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"cheg_layout_loading"}, new int[]{3},
                new int[]{R.layout.cheg_layout_loading});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.outerWrapper, 4);
        sViewsWithIds.put(R.id.cardStoreDetail, 5);
        sViewsWithIds.put(R.id.cardStoreLogo, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.validTillTextView, 8);
        sViewsWithIds.put(R.id.expiry, 9);
        sViewsWithIds.put(R.id.cardTitle, 10);
        sViewsWithIds.put(R.id.copyCardNo, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.cardPinTitle, 13);
        sViewsWithIds.put(R.id.cardPin, 14);
        sViewsWithIds.put(R.id.cardPinCodeCopy, 15);
        sViewsWithIds.put(R.id.dividerTwo, 16);
    }

    public StoreCardDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private StoreCardDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; slot 3, the
        // include, is passed as a LottieViewBinding, and slot 0 is handled below.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[14], (AppCompatImageView) bindings[15], (TextView) bindings[13], (ShapeableImageView) bindings[6],
                (LottieViewBinding) bindings[3], (AppCompatImageView) bindings[11], (TextView) bindings[9], (ConstraintLayout) bindings[4], (TextView) bindings[7]);
        TextView valueView = (TextView) bindings[1];
        TextView secondaryView = (TextView) bindings[2];
        TextView cardPin = (TextView) bindings[14];
        AppCompatImageView cardPinCodeCopy = (AppCompatImageView) bindings[15];
        TextView cardPinTitle = (TextView) bindings[13];
        CardView cardStoreDetail = (CardView) bindings[5];
        ShapeableImageView cardStoreLogo = (ShapeableImageView) bindings[6];
        TextView cardTitle = (TextView) bindings[10];
        LottieViewBinding loadingBinding = (LottieViewBinding) bindings[3];
        AppCompatImageView copyCardNo = (AppCompatImageView) bindings[11];
        View divider = (View) bindings[12];
        View dividerTwo = (View) bindings[16];
        TextView expiry = (TextView) bindings[9];
        ConstraintLayout outerWrapper = (ConstraintLayout) bindings[4];
        TextView title = (TextView) bindings[7];
        TextView validTillTextView = (TextView) bindings[8];
        // Clearing these tags, and the root's below, removes the markers mapBindings used to find
        // the views.
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Link the included loading layout back to this binding.
        ViewDataBinding binding = errorLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Mask 0xa keeps bits 2 and 8. Right after construction the flags are 8, and 8 & 10 = 8,
        // so titleView gets String.valueOf(0.0), which is "0.0", and subtitleView is cleared. With
        // flags at 0 neither view is touched.
        long textDirty = dirtyFlags & 0xaL;
        String value = textDirty != 0L ? String.valueOf(0.0) : null;
        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(titleView, value);
            TextViewBindingAdapter.setText(subtitleView, null);
        }
        // The include's pending work runs in the same pass, after this layout's own text.
        executeBindingsOn(errorLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // Invalidating the include as well makes a full rebind reach the loading layout.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The include gets the same lifecycle owner as this binding.
        errorLayout.setLifecycleOwner(owner);
    }

    @Override
    public final void refresh() {}
}
