/*
 * Binds one category-filter row. setItem stores the row's object, marks it dirty and asks for a
 * rebind; executeBindings later copies the category name into the title view and attaches the row
 * click listener. The two share mDirtyFlags, guarded by synchronizing on this: bit 0x1 means the
 * item changed and bit 0x4 means a full rebind. executeBindings clears the flags before acting on
 * its snapshot of them.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.store.CHEGCategoryFilter;

public final class CategoryFilterItemBindingImpl extends TextPairBinding2 implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the check image's id to slot 2 of the array that mapBindings fills; slot 0 is the root
     * layout and slot 1 the title text view, as the constructor's casts show.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.checkImage, 2);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final PositionClickListener clickListener;

    public CategoryFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a 3-slot array indexed as sViewsWithIds and the
        // casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CategoryFilterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , bindingComponent
            );
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding id, so the library can find the
        // binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // One listener is built here and reused, with this as its callback and 1 as its second
        // argument; executeBindings attaches it on a full rebind.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. 0x4 also matches executeBindings' 0x5
                // mask, so a full rebind refreshes the title as well as attaching the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onPositionClick(int position) {
    }

    /** The category filter shown in this row. */
    public Object item;

    public final void setItem(Object item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed; the OR keeps any pending full-rebind bit 0x4
            // intact.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem that races with this pass sets its
            // bit again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Throws ClassCastException if item holds anything other than a CHEGCategoryFilter or
        // null.
        CHEGCategoryFilter item = (CHEGCategoryFilter) (Object) this.item;
        java.lang.String itemCategoryName = null;

        // 0x5 matches an item change (0x1) or a full rebind (0x4). For example, flags 0x1 give 0x1
        // & 0x5 = 0x1, so the title updates, while 0x1 & 0x4 = 0 skips the listener.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item leaves itemCategoryName null, so the title is set to null text.
            if (item != null) {
                itemCategoryName = item.getCategoryName();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemCategoryName);
        }
        // clickListener is final, so it only needs attaching on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    /**
     * Starts as all ones until the constructor's invalidateAll overwrites it with 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
