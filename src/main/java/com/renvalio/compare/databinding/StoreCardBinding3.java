package com.renvalio.compare.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.DiscountClickHandler;
import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.network.model.home.CHEGStore;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a store card. The store's logo goes into logoImage, and taps on cardView (position
 * 1) or nameText (position 2) go to the click handler.
 */
public final class StoreCardBinding3 extends StoreItemBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Called with the position given to each PositionClickListener. Store and handler are read at
     * tap time, so later setStore or setClickHandler calls apply without a rebind. With no handler the
     * tap is ignored, and a null store is passed on as is.
     */
    @Override
    public final void onPositionClick(int position) {
        DiscountClickHandler ckick;
        DiscountClickHandler ckick1;
        switch (position) {
            case 1: {
                CHEGStore ccretreeStore = mStore;
                ckick1 = mClickHandler;
                // ckick != null
                boolean ckickJavaLangObjectNull = (ckick1) != (null);
                if (ckickJavaLangObjectNull) {
                    ckick1.onClick.invoke(ccretreeStore);
                }
                break;
            }
            case 2: {
                CHEGStore ccretreeStore1 = mStore;
                ckick = mClickHandler;
                // ckick != null
                boolean ckickJavaLangObjectNull1 = (ckick) != (null);
                if (ckickJavaLangObjectNull1) {
                    ckick.onClick.invoke(ccretreeStore1);
                }
                break;
            }
        }
    }

    // State
    public long mDirtyFlags = -1L;

    public final PositionClickListener mCppCallbackCppAndroidViewViewOnClickListener1;

    public final PositionClickListener mCppCallbackCppAndroidViewViewOnClickListener2;


    /**
     * Flags are copied and cleared under the lock, then applied outside it, so a setter that runs
     * meanwhile sets its bit again for the next pass instead of losing it. Bit 0x1 is the store
     * and 0x10 a full invalidate from invalidateAll(), so 0x11 means either. Bit 0x2 is never tested because
     * the handler is read on each tap.
     */
    @Override
    public final void executeBindings() {
        long ccflag = 0;
        synchronized (this) {
            ccflag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ccretreeStoreCircularbglogo = null;
        CHEGStore ccretreeStore = mStore;

        if ((ccflag & 0x11L) != 0) {
            if (ccretreeStore != null) {
                ccretreeStoreCircularbglogo = ccretreeStore.getCircularbglogo();
            }
        }
        // Listeners are attached only after invalidateAll() has run, not on every store change.
        if ((ccflag & 0x10L) != 0) {
            this.cardView.setOnClickListener(mCppCallbackCppAndroidViewViewOnClickListener1);
            this.nameText.setOnClickListener(mCppCallbackCppAndroidViewViewOnClickListener2);
        }
        if ((ccflag & 0x11L) != 0) {
            HashCombiner.loadImage(this.logoImage, ccretreeStoreCircularbglogo);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Marks bit 0x1 so the next executeBindings() reloads the logo from this store; a null store passes a null
     * logo to loadImage.
     */
    @Override
    public final void setStore(CHEGStore Store) {
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setClickHandler(DiscountClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void refreshImage() {}

    @Override
    public final void refreshTitle() {}

    @Override
    public final void refreshPrice() {}

    /**
     * Replaces all pending bits with 0x10, which executeBindings() reads as both attach listeners and reload
     * logo, since 0x10 & 0x11 != 0.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    public StoreCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private StoreCardBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialCardView) bindings[1]
            , (ShapeableImageView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.cardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.logoImage.setTag(null);
        this.nameText.setTag(null);
        // Lets the binding be retrieved from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCppCallbackCppAndroidViewViewOnClickListener1 = new PositionClickListener(this, 1);
        mCppCallbackCppAndroidViewViewOnClickListener2 = new PositionClickListener(this, 2);
        // invalidate all pending bindings
        invalidateAll();
    }
}
