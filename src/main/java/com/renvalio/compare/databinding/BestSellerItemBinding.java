/*
 * Binds a best-seller record to a list item layout. setBestSeller() and setListener() each store a
 * value, set a dirty bit and request a rebind. executeBindings() then takes and clears the bits
 * under the lock and refreshes only the views those bits reach: the record's product name and
 * prediction go to two text views, and the item root gets a click listener. That listener calls
 * onPositionClick(), which hands the current record to the stored handler's callback. Every read
 * and write of the bits happens inside synchronized(this), so setters and the rebind pass may run
 * on different threads.
 */
package com.renvalio.compare.databinding;

import com.renvalio.compare.TrendingCategoryHandler;

public final class BestSellerItemBinding extends BestSellerBinding  implements com.renvalio.compare.PositionClickListener.PositionClickCallback {
    /**
     * Maps the star view's id to slot 3 of the four-slot array that mapBindings() fills; slot 0 is
     * the root layout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // bit 0: click handler, bit 1: best seller, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final com.renvalio.compare.PositionClickListener mCallback1;

    static {
        sViewsWithIds.put(com.renvalio.compare.ViewIds.star, 3);
    }

    public BestSellerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BestSellerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root, (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], bindingComponent);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productNameText.setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library find this
        // binding again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll() so nothing invalidateAll() starts can read it unassigned.
        mCallback1 = new com.renvalio.compare.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // localize variables for thread safety
        final TrendingCategoryHandler clickHandler = this.clickHandler;
        final com.renvalio.compare.network.model.search.CHEGBestSeller bestSeller = this.bestSeller;
        // The callback receives whatever record is set at click time, which may be null; with no
        // handler set the click is dropped.
        boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.callback.invoke(bestSeller);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bestSellerPrediction = null;
        java.lang.String bestSellerProductName = null;
        com.renvalio.compare.network.model.search.CHEGBestSeller bestSeller = this.bestSeller;

        // Example: setBestSeller() sets 0x2, and 0x2 & 0x6 is nonzero, so both texts are
        // refreshed. setListener() sets only 0x1, which fails this test because the handler is
        // read at click time, not bound to any view.
        if ((dirtyFlags & 0x6L) != 0) {
                // With no record both strings stay null, and the two text views are set with null.
                if (bestSeller != null) {
                    // read bestSeller.productName
                    bestSellerProductName = bestSeller.getProductName();
                    // read bestSeller.prediction
                    bestSellerPrediction = bestSeller.getPrediction();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bestSellerPrediction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, bestSellerProductName);
        }
        // The listener object never changes, so it is attached only on a full rebind, such as the
        // one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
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
            // Replaces any pending bits; bit 2 alone reaches every branch of executeBindings().
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setBestSeller(com.renvalio.compare.network.model.search.CHEGBestSeller BestSeller) {
        // notifyChange() tells property observers of the new value; requestRebind() schedules
        // executeBindings() to apply it.
        this.bestSeller = BestSeller;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setListener(TrendingCategoryHandler OnItemClick) {
        // Bit 0 reaches no branch of executeBindings(), so a new handler changes nothing on screen
        // and only alters what the next click calls.
        this.clickHandler = OnItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
