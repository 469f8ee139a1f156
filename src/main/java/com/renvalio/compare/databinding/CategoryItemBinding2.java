/*
 * Binds a category row. The constructor maps the views and calls invalidateAll(), so the first
 * executeBindings() pass both writes the category name and attaches the click listener. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings() takes and clears the bits in one locked step, then touches only the views
 * those bits affect. Clicks on the name come back through onPositionClick().
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.home.CHEGCategory;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryItemBinding2 extends CategoryItemBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    /**
     * Maps the logo's view id to slot 2 of the bindings array; the constructor reads slots 0 and 1
     * as the root and the name view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.renvalio.compare.ViewIds.search_item_logo, 2);
    }

    // Dirty bits: 1 = click handler, 2 = category, 4 = click listener setup
    public long dataBindingDirtyFlags = -1L;

    /**
     * Created once in the constructor with this binding as its callback, so one listener object
     * serves every rebind.
     */
    public final com.renvalio.compare.PositionClickListener clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener;

    public CategoryItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 3 is the length of the bindings array, covering slots 0 to 2.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewIdMap));
    }

    private CategoryItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view
            , (TextView) bindings[1]
            , (ShapeableImageView) bindings[2], dataBindingComponent
            );
        final ConstraintLayout layoutDataBindingId = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        layoutDataBindingId.setTag(null);
        this.nameText.setTag(null);
        // Stores the binding on the root view under the library's dataBinding id, where
        // DataBindingUtil.getBinding() looks it up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener = new com.renvalio.compare.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        // Both values are read at click time, so a handler or category set after binding is used
        // without a rebind.
        final com.renvalio.compare.TrendingCategoryHandler clickHandler = this.viewModel;
        final CHEGCategory chegCategory = this.category;


        // With no handler the click does nothing; a null category is still passed on.
        if (clickHandler != null) {
            clickHandler.callback.invoke(chegCategory);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dataBindingDirtyFlags;
            this.dataBindingDirtyFlags = 0;
        }
        final CHEGCategory chegCategory = this.category;
        String categoryNameGet = null;
        // Mask 6 is bits 2 and 4, so a new category or the initial setup rewrites the text. After
        // setViewModel() alone the flags are 1, and 1 & 6 = 0 skips both view writes, since the
        // handler is only read on click.
        long actualNumRowsModelVar = dirtyFlags & 6L;
        if (actualNumRowsModelVar != 0L) {

            if (chegCategory != null) {
                String categoryName = chegCategory.getCategoryName();
                categoryNameGet = categoryName;
            }
        }
        // Only the setup bit attaches the listener, so later setters never re-set it.
        if ((dirtyFlags & 4L) != 0) {
            this.nameText.setOnClickListener(this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener);
        }
        if (actualNumRowsModelVar != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryNameGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask, including the -1 starting value, with only the setup bit; 4
            // & 6 is non-zero, so the name is written on that pass too.
            dataBindingDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setCategory(final CHEGCategory category) {
        // The field is written before the bit is set, so a pass that sees bit 2 reads the new
        // category.
        this.category = category;
        synchronized(this) {
            dataBindingDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setViewModel(final com.renvalio.compare.TrendingCategoryHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dataBindingDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

}
