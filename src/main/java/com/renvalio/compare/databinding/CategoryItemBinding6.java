/*
 * Binds one category row. executeBindings loads the category's circular logo into icon and its
 * name into title, and on a full rebind it wires the row and arrow clicks. Each setter stores its
 * value and sets a dirty bit, then calls requestRebind, which later runs executeBindings.
 * executeBindings takes and clears the bits under the lock. Clicks reach onPositionClick through
 * the two PositionClickListeners, which read mStore, mCategory and mClickHandler at click time, so
 * handlers set after binding still take effect.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;

import com.renvalio.compare.HashCombiner;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.SuggestionClickHandler;
import com.renvalio.compare.VoucherClickHandler;
import com.renvalio.compare.ViewIds;
import com.renvalio.compare.network.model.home.CHEGCategory;

public final class CategoryItemBinding6 extends CategoryItemBinding5 implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the OfferCount view id to slot 4, so mapBindings finds that view by id instead of by a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.OfferCount, 4);
    }
    public final ConstraintLayout rootLayout;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;

    public CategoryItemBinding6(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root ConstraintLayout, 1 to 3 are the tagged icon, title and arrow,
        // and 4 is the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private CategoryItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , bindingComponent);
        // The binding tags are only needed by mapBindings to locate the views, so they are cleared
        // once the views are held in fields.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.arrow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // The ids match the cases in onPositionClick: executeBindings gives id 1 to the whole row
        // and id 2 to the arrow.
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        // Leaves only the full-rebind bit 0x8 set, so the first pass attaches the listeners as
        // well as binding the category values.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means a rebind is pending; executeBindings clears every bit at once.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, because 0x8 is enough on its own: both masks in
                // executeBindings (0xa and 0x8) include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setCategory(CHEGCategory category) {
        this.mCategory = category;
        synchronized (this) {
            // Bit 0x2 is part of the 0xa mask, so the next pass reloads the logo and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setStore(VoucherClickHandler store) {
        this.mStore = store;
        synchronized (this) {
            // The store is only read when the row is clicked, so executeBindings never tests bit
            // 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setClickHandler(SuggestionClickHandler clickHandler) {
        mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x4 triggers no view update either, because the handler is read only inside
            // onPositionClick.
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int id) {
        switch(id) {
            // Row click forwards the category id as an int, so an id of 12 reaches store.onClick
            // as 12. Nothing happens if the store, the category or its id is null.
            case 1: {
                VoucherClickHandler store = mStore;
                CHEGCategory category = mCategory;
                if (store != null && category != null) {
                    Number categoryGetId = category.getId();
                    if (categoryGetId != null) {
                        store.onClick.invoke(categoryGetId.intValue());
                    }
                }
                break;
            }
            // Arrow click passes the category object itself, which may be null; only the click
            // handler has to be set.
            case 2: {
                CHEGCategory category = mCategory;
                SuggestionClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClick.invoke(category);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CHEGCategory category = mCategory;
        String categoryGetCircularLogo = null;
        String categoryGetCategoryName = null;

        // 0xa is 0x2 (category) plus 0x8 (full rebind). With a null category both strings stay
        // null, and null is what the image loader and the title receive.
        if ((dirtyFlags & 0xaL) != 0 && category != null) {
            categoryGetCircularLogo = category.getCircularLogo();
            categoryGetCategoryName = category.getCategoryName();
        }
        if ((dirtyFlags & 0xaL) != 0) {
            HashCombiner.loadImage(this.icon, categoryGetCircularLogo);
            TextViewBindingAdapter.setText(this.title, categoryGetCategoryName);
        }
        // The listeners never change, so they are attached only on a full rebind; flags of 0x2
        // from setCategory alone skip this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.arrow.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback2);
        }
    }
    // Pending rebind flags: 0x1 store, 0x2 category, 0x4 click handler, 0x8 full rebind.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
