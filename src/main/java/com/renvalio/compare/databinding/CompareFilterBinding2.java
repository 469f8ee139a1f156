/*
 * Binds a filter sheet whose four views forward clicks into a BestDealViewModel2. It binds no
 * values: executeBindings only attaches the four PositionClickListeners on a full rebind. Each
 * listener's id picks a branch in onPositionClick, which writes to the view model's values. The
 * view model is read at click time, so a click before setViewModel does nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.BestDealViewModel2;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

public final class CompareFilterBinding2 extends ButtonsListBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These seven ids let mapBindings find untagged views and place them in slots 5 to 11;
        // slots 8 and 9 are the two RecyclerViews passed to the superclass.
        sViewsWithIds.put(ViewIds.filterHeader, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.guideline, 7);
        sViewsWithIds.put(ViewIds.filterType, 8);
        sViewsWithIds.put(ViewIds.filter, 9);
        sViewsWithIds.put(ViewIds.transparentDivider, 10);
        sViewsWithIds.put(ViewIds.footer, 11);
    }
    public final PositionClickListener mCallback4;
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback1;

    public CompareFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 0 is the root, 1 to 4 are the tagged title, image, secondary button and
        // primary button, and 5 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private CompareFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[8]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each id ties a view to a case, as executeBindings assigns them: 4 is the primary button,
        // 3 the secondary button, 1 the title and 2 the image.
        mCallback4 = new PositionClickListener(this, 4);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit executeBindings tests, so invalidateAll sets just that one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(BestDealViewModel2 viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 drives no view update, because the view model is read only inside
            // onPositionClick.
            mDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onPositionClick(int id) {
        BestDealViewModel2 viewModel;
        switch(id) {
            // Title click marks the sheet dismissed before applyFilters runs.
            case 1: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dismissed.setValue(Boolean.TRUE);
                    viewModel.applyFilters();
                }
                break;
            }
            // The secondary button (3) and the image (2) do the same thing: each sets emptyState
            // to true.
            case 3: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emptyState.setValue(Boolean.TRUE);
                }
                break;
            }
            case 2: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.emptyState.setValue(Boolean.TRUE);
                }
                break;
            }
            // Primary button click sets resultsVisible to true.
            case 4: {
                viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.resultsVisible.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setViewModel call that races
            // with this pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // The listeners are attached only on a full rebind; flags of 0x1 from setViewModel alone
        // skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(mCallback4);
            this.secondaryButton.setOnClickListener(mCallback3);
            this.titleView.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
        }
    }
    // Pending rebind flags: 0x1 view model changed, 0x2 full rebind; all set until the first binding.
    public long mDirtyFlags = 0xffffffffffffffffL;
}
