/*
 * Binds a no-result page. The constructor maps nine slots (the root plus eight views found by id),
 * passes five of them to ImageListBinding, tags the root and calls invalidateAll(). Since the
 * layout has no variables, the only state is dirtyFlags, which invalidateAll() sets and
 * executeBindings() clears.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding with no variables. executeBindings() only clears the flags, so the views keep what the layout
 * inflated.
 */
public final class NoResultPageBinding extends ImageListBinding {

    /**
     * Slot 0 is the root; each other slot, 1 to 8, is filled from this id table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.no_result_page, 1);
        VIEWS_WITH_IDS.put(ViewIds.wrapper,2);
        VIEWS_WITH_IDS.put(ViewIds.logo,3);
        VIEWS_WITH_IDS.put(ViewIds.closeBottomsheet,4);
        VIEWS_WITH_IDS.put(ViewIds.cardWrapper,5);
        VIEWS_WITH_IDS.put(ViewIds.howToUseTextView,6);
        VIEWS_WITH_IDS.put(ViewIds.notification_image,7);
        VIEWS_WITH_IDS.put(ViewIds.termsOfUseRecycler,8);
    }

    public long dirtyFlags = -1L;

    public NoResultPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps the layout's views once and hands them to the main constructor
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, (ViewDataBinding.IncludedLayouts) null, VIEWS_WITH_IDS));
    }

    private NoResultPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in order: cardWrapper (5), closeBottomsheet (4), logo (3), no_result_page (1) and
        // termsOfUseRecycler (8).
        super(bindingComponent, root,
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (View) bindings[1],
                (RecyclerView) bindings[8]
        );

        // Slots 6, 7, 0 and 2 are only cast to local variables; a view of another type at those
        // ids fails construction.
        TextView howToUseText = (TextView) bindings[6];
        ShapeableImageView notificationImage = (ShapeableImageView) bindings[7];
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        ConstraintLayout wrapperLayout = (ConstraintLayout) bindings[2];

        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            // Bit 1 is just a reset marker: hasPendingBindings() reports true until the next pass
            // clears it.
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

}
