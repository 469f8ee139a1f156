/*
 * Binds a trending-category record to a card. setTrendingCategories() and setViewModel() each
 * store a value, set a dirty bit and request a rebind. executeBindings() then clears the bits
 * under the lock and updates only what those bits reach: the category name and description go to
 * two text views, and the card root gets a click listener. Its onPositionClick() passes the
 * current record to the view model's callback, so the view model is never shown on screen and is
 * only read when the card is clicked.
 */
package com.renvalio.compare.databinding;

public final class TrendingCategoryItemBinding extends TrendingCategoriesBinding  implements com.renvalio.compare.PositionClickListener.PositionClickCallback {
    /**
     * Maps the image view's id to slot 3; slot 0 is the CardView root, and slots 1 and 2 are the
     * text views passed to the superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // bit 0: trending categories, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags = -1L;
    public final androidx.cardview.widget.CardView mboundView0;
    public final com.renvalio.compare.PositionClickListener mCallback2;

    static {
        sViewsWithIds.put(com.renvalio.compare.ViewIds.image, 3);
    }

    public TrendingCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TrendingCategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(root, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1], bindingComponent);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Assigned before invalidateAll() so nothing invalidateAll() starts can read it unassigned.
        mCallback2 = new com.renvalio.compare.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // localize variables for thread safety
        final com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories trendingCategories = this.mTrendingCategories;
        final com.renvalio.compare.LambdaHolder viewModel = this.mViewModel;
        // The record passed to the callback may be null; with no view model set, the click does
        // nothing.
        boolean viewModelJavaLangObjectNull2 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull2) {
            viewModel.callback.invoke(trendingCategories);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trendingCategoriesCatDescrp = null;
        java.lang.String trendingCategoriesCategoryName = null;
        com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories trendingCategories = this.mTrendingCategories;

        // Example: setTrendingCategories() sets 0x1, and 0x1 & 0x5 is nonzero, so both texts
        // refresh, while 0x1 & 0x4 is zero and the listener is left alone. setViewModel() sets
        // 0x2, which passes neither test.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null record leaves both strings null, so both text views are set with null.
                if (trendingCategories != null) {
                    // read trendingCategories.catDescrp
                    trendingCategoriesCatDescrp = trendingCategories.getCatDescrp();
                    // read trendingCategories.categoryName
                    trendingCategoriesCategoryName = trendingCategories.getCategoryName();
                }
        }
        // The listener is attached only on a full rebind, since mCallback2 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, trendingCategoriesCatDescrp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, trendingCategoriesCategoryName);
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
    public final void setViewModel(com.renvalio.compare.LambdaHolder ViewModel) {
        // Bit 1 reaches no branch of executeBindings(), so a new view model only takes effect at
        // the next click.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }
    @Override
    public final void setTrendingCategories(com.renvalio.compare.network.model.trendingcategories.CHEGTrendingCategories TrendingCategories) {
        this.mTrendingCategories = TrendingCategories;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
