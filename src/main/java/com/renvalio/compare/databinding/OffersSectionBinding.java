/*
 * Concrete binding for an offers section. It finds five views with mapBindings and passes the
 * offers RecyclerView, the title text, the view-all text and the root LinearLayout to
 * ListContentBinding. No expressions are bound, so executeBindings only clears the dirty bits. The
 * flags exist so that hasPendingBindings reports the pending first bind until then.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class OffersSectionBinding extends ListContentBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    // Bit set of pending changes; -1 marks everything as changed
    public long dirtyFlags = -1;

    static {
        // Id-matched views take slots 1 to 4 of the five-slot array, and slot 0 is the root
        // LinearLayout; the wrapper at slot 1 is cast but not stored in any field.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.cloWrapper, 1);
        VIEW_ID_MAP.put(ViewIds.cloTitle, 2);
        VIEW_ID_MAP.put(ViewIds.clOffers, 3);
        VIEW_ID_MAP.put(ViewIds.cloViewAll, 4);
    }

    public OffersSectionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, VIEW_ID_MAP));
    }

    private OffersSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (LinearLayout) bindings[0]);
        // Local only; the wrapper view is not kept after construction.
        ConstraintLayout wrapper = (ConstraintLayout) bindings[1];
        container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Bit 1 carries no view work; it just keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
