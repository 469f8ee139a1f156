/*
 * Binds the offer-detail layout. It maps 38 view slots from the inflated hierarchy, passes the
 * typed views to the base constructor and keeps one included loading layout as header. It binds no
 * variables, so its own dirty flag only records that a pass is owed; each pass clears the flag and
 * then runs the header's bindings. invalidateAll(), hasPendingBindings() and setLifecycleOwner()
 * also forward to the header, so the include is refreshed, queried and given an owner together
 * with this binding. Mapping and tagging finish in the constructor before invalidateAll()
 * schedules the first pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class OfferDetailBinding extends ContentCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Written only while holding this object's lock. Any nonzero value means a binding pass is
     * still owed.
     */
    public long dirtyFlags;

    static {
        // Sized to 38, the same slot count passed to mapBindings(). The single include entry below
        // is keyed by slot 1, the LinearLayout that contains it.
        INCLUDES = new ViewDataBinding.IncludedLayouts(38);
        // The cheg_layout_loading include inside slot 1 is bound into slot 2. The constructor
        // casts slot 2 to LottieViewBinding and hands it to the base.
        INCLUDES.setIncludes(1, new String[]{"cheg_layout_loading"}, new int[]{2}, new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading});
        // Maps views that carry an id but no binding tag to slots 3 through 37. mapBindings() puts
        // each found view at its slot, so these indexes must agree with the casts in the
        // constructor.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.app_bar, 3);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.header, 4);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.headerTitle, 5);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.close, 6);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.nestedWrapper, 7);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.innerWrapper, 8);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateMsgWrapper, 9);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.iv_activate, 10);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateText, 11);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.offerWrapper, 12);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.logo, 13);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.sitename, 14);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.title, 15);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.expiry, 16);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.wrapper, 17);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.hiwTitle, 18);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateImageWraapper, 19);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateImage, 20);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateWrapper, 21);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activate, 22);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.activateSubTitle, 23);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.shopImageWraapper, 24);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.shopImage, 25);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.shopWrapper, 26);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.shop, 27);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.shopSubTitle, 28);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashbackImageWraapper, 29);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashbackImage, 30);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashbackWrapper, 31);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashback, 32);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashbackSubTitle, 33);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.hiwDivider, 34);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.cashbackButton, 35);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.termsWrapper, 36);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.offerDescription, 37);
    }


    /**
     * Maps the inflated tree into a 38-slot array first, then delegates so the private constructor
     * can cast each slot.
     */
    public OfferDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 38, INCLUDES, VIEW_ID_MAP));
    }

    private OfferDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root CoordinatorLayout and slot 1 the LinearLayout that holds the include.
        // A slot whose view has a different type fails here with a ClassCastException during
        // inflation.
        super(bindingComponent, view, (MaterialCardView) objArr[19], (MaterialCardView) objArr[9],
                (MaterialButton) objArr[35], (LottieViewBinding) objArr[2],
                (AppCompatImageView) objArr[6], (TextView) objArr[16],
                (TextView) objArr[5], (View) objArr[34], (LinearLayout) objArr[8],
                (ShapeableImageView) objArr[13],
                (WebView) objArr[37],
                (CoordinatorLayout) objArr[0],
                (TextView) objArr[14],
                (TextView) objArr[15]);
        // Views not kept as fields; the casts still check their types
        TextView activate = (TextView) objArr[22];
        ShapeableImageView activateImage = (ShapeableImageView) objArr[20];
        TextView activateSubTitle = (TextView) objArr[23];
        TextView activateText = (TextView) objArr[11];
        ConstraintLayout activateWrapper = (ConstraintLayout) objArr[21];
        AppBarLayout appBar = (AppBarLayout) objArr[3];
        TextView cashback = (TextView) objArr[32];
        ShapeableImageView cashbackImage = (ShapeableImageView) objArr[30];
        MaterialCardView cashbackImageWrapper = (MaterialCardView) objArr[29];
        TextView cashbackSubTitle = (TextView) objArr[33];
        ConstraintLayout cashbackWrapper = (ConstraintLayout) objArr[31];
        MaterialCardView headerCard = (MaterialCardView) objArr[4];
        TextView hiwTitle = (TextView) objArr[18];
        ShapeableImageView ivActivate = (ShapeableImageView) objArr[10];
        NestedScrollView nestedWrapper = (NestedScrollView) objArr[7];
        MaterialCardView offerWrapper = (MaterialCardView) objArr[12];
        TextView shop = (TextView) objArr[27];
        ShapeableImageView shopImage = (ShapeableImageView) objArr[25];
        MaterialCardView shopImageWrapper = (MaterialCardView) objArr[24];
        TextView shopSubTitle = (TextView) objArr[28];
        ConstraintLayout shopWrapper = (ConstraintLayout) objArr[26];
        MaterialCardView termsWrapper = (MaterialCardView) objArr[36];
        MaterialCardView wrapper = (MaterialCardView) objArr[17];
        // All bits are set here. The invalidateAll() call at the end of this constructor replaces this with 2.
        this.dirtyFlags = -1;
        // Registers this binding as the include's container. The step is skipped when the include
        // slot came back empty.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((LinearLayout) objArr[1]).setTag(null);
        // Clears the tag that marked this view for mapping; slot 1's tag is cleared just above.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so it can later be looked
        // up from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        // Flags are cleared inside the lock. The include's executeBindingsOn() is then called outside it.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // The old flag value is not read. With no variables there is nothing of its own to set, so
        // the pass is just the include's bindings.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // This point is reached only when the own flag is 0. The include then decides, so false
        // means both are clean.
        if(this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 2 is the only value this class sets. hasPendingBindings() keeps reporting it until executeBindings() clears it.
            this.dirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind(), so the scheduled pass also finds it
        // dirty.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The base gets the owner first, then the include gets the same owner, so both bindings
        // use one lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
