/*
 * Wires a detail screen whose layout includes a loading view and an error page as child bindings,
 * plus eight clickable views. The constructor hands the mapped views to the superclass, makes the
 * two includes contained bindings, creates one PositionClickListener per clickable view, and then
 * calls invalidateAll(). No variables are bound, so a full rebind only attaches the eight
 * listeners, while every executeBindings() pass also runs the pending bindings of both includes.
 * hasPendingBindings() and invalidateAll() likewise cover both includes as well as this binding's
 * own flag.
 */
package com.renvalio.compare.databinding;

public final class CouponDetailBinding extends CardDetailBinding  implements com.renvalio.compare.PositionClickListener.PositionClickCallback {
    /**
     * Twenty-two slots in all; slot 0 is the layout that holds the two includes.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
    public static final android.util.SparseIntArray sViewsWithIds;
    // bit 3: full rebind
    public long mDirtyFlags = -1L;
    public final com.renvalio.compare.PositionClickListener mCallback4;
    public final com.renvalio.compare.PositionClickListener mCallback2;
    public final com.renvalio.compare.PositionClickListener mCallback7;
    public final com.renvalio.compare.PositionClickListener mCallback5;
    public final com.renvalio.compare.PositionClickListener mCallback3;
    public final com.renvalio.compare.PositionClickListener mCallback1;
    public final com.renvalio.compare.PositionClickListener mCallback8;
    public final com.renvalio.compare.PositionClickListener mCallback6;

    static {
        // Puts the loading layout in slot 11 and the error page in slot 12, matching the
        // LottieViewBinding and ErrorPageLayoutBinding casts in the constructor.
        sIncludes.setIncludes(0, new java.lang.String[]{"cheg_layout_loading", "layout_cheg_error_page"}, new int[]{11, 12}, new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading, com.renvalio.compare.LayoutIds.layout_cheg_error_page});
        sViewsWithIds = new android.util.SparseIntArray();
        // These ten views are located by id rather than by binding tag, filling slot 10 and slots
        // 13 to 21.
        sViewsWithIds.put(com.renvalio.compare.ViewIds.dealsDetail, 10);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.nestedScrollErapper, 13);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.helpTextBackground, 14);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.helpText, 15);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.descriptionTitle, 16);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.description, 17);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.moreDetail, 18);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.terms, 19);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.allCoupons, 20);
        sViewsWithIds.put(com.renvalio.compare.ViewIds.couponWraper, 21);
    }

    public CouponDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private CouponDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1 to 9 are the views and button handed to the superclass, slot 11 is the loading
        // include and slot 12 the error include.
        super(bindingComponent, root, (android.view.View) bindings[5], (android.view.View) bindings[6], (com.renvalio.compare.databinding.LottieViewBinding) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.widget.ImageView) bindings[3], (com.renvalio.compare.databinding.ErrorPageLayoutBinding) bindings[12], (android.widget.ImageView) bindings[2], (android.view.View) bindings[4], (com.google.android.material.button.MaterialButton) bindings[9]);
        this.secondView.setTag(null);
        this.dividerView.setTag(null);
        // attach the included loading layout to this binding
        androidx.databinding.ViewDataBinding headerInclude = this.headerInclude;
        if (headerInclude != null) {
            // Making this binding the include's containing binding lets executeBindings() drive it
            // through executeBindingsOn().
            setContainedBinding(headerInclude);
        }
        this.contentLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        // attach the included error layout to this binding
        androidx.databinding.ViewDataBinding errorInclude = this.errorInclude;
        if (errorInclude != null) {
            setContainedBinding(errorInclude);
        }
        this.thumbnailView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.firstView.setTag(null);
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback4 = new com.renvalio.compare.PositionClickListener(this, 4);
        mCallback2 = new com.renvalio.compare.PositionClickListener(this, 2);
        mCallback7 = new com.renvalio.compare.PositionClickListener(this, 7);
        mCallback5 = new com.renvalio.compare.PositionClickListener(this, 5);
        mCallback3 = new com.renvalio.compare.PositionClickListener(this, 3);
        mCallback1 = new com.renvalio.compare.PositionClickListener(this, 1);
        mCallback8 = new com.renvalio.compare.PositionClickListener(this, 8);
        mCallback6 = new com.renvalio.compare.PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners never change, so they are attached only on a full rebind. executeBindingsOn() is then called
        // on both includes on every pass, whatever the flags.
        if ((dirtyFlags & 0x8L) != 0) {
            // Listener numbers by view: thumbnailView 1, iconView 2, firstView 3, secondView 4,
            // dividerView 5, titleView 6, subtitleView 7, actionButton 8.
            this.secondView.setOnClickListener(mCallback4);
            this.dividerView.setOnClickListener(mCallback5);
            this.subtitleView.setOnClickListener(mCallback7);
            this.titleView.setOnClickListener(mCallback6);
            this.iconView.setOnClickListener(mCallback2);
            this.thumbnailView.setOnClickListener(mCallback1);
            this.firstView.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback8);
        }
        executeBindingsOn(headerInclude);
        executeBindingsOn(errorInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked under the lock; the includes are asked outside it,
        // header first, and the first one with pending work ends the check.
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Marks this binding's full rebind and each include's before requestRebind().
            mDirtyFlags = 0x8L;
        }
        headerInclude.invalidateAll();
        errorInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner owner) {
        throw null;
    }
}
