/*
 * Binds a filter sheet card. Two buttons, a title, a logo, a divider and a header card go to the
 * superclass, while two lists, a footer card, a guideline and a spacer view are only cast. A tap
 * on one of the four wired views reaches onPositionClick through PositionClickListener and sets
 * flags on the view model read from messageView at that moment. The listeners are attached only in
 * a pass that runs after invalidateAll(), because executeBindings() wires them only while bit 2 is
 * set.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.GiftCardListViewModel;
import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.ViewIds;

/**
 * Four listeners with positions 1 to 4, each wired to one view in executeBindings(). onPositionClick turns each
 * position into a change on the view model.
 */
public final class FilterSheetBinding extends CardDialogBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Ids fill slots 5 to 11. Slots 1 to 4, which hold the title, the logo and the two buttons,
     * have no id entry and come from the layout's tags.
     */
    public static final SparseIntArray sViewsWithIds;
    public final PositionClickListener button1Listener;
    public final PositionClickListener button2Listener;
    public final PositionClickListener filterListener;
    public final PositionClickListener footerListener;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.filterHeader, 5);
        sViewsWithIds.put(ViewIds.divider, 6);
        sViewsWithIds.put(ViewIds.guideline, 7);
        sViewsWithIds.put(ViewIds.filterType, 8);
        sViewsWithIds.put(ViewIds.filter, 9);
        sViewsWithIds.put(ViewIds.transparentDivider, 10);
        sViewsWithIds.put(ViewIds.footer, 11);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    public FilterSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0, four tagged views at 1 to 4, and the seven id entries at 5
        // to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FilterSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // After the four tagged views come slot 6, the divider, and slot 5, the header card, in
        // that order.
        super(bindingComponent, root, (Button) objects[4]
                , (Button) objects[3]
                , (TextView) objects[1]
                , (ImageView) objects[2]
                , (View) objects[6]
                , (CardView) objects[5]);
        // these views are type-checked but not kept
        RecyclerView filterList = (RecyclerView) objects[9];
        // Each cast throws ClassCastException if the layout puts a different view type in that
        // slot.
        RecyclerView filterTypeList = (RecyclerView) objects[8];
        CardView footer = (CardView) objects[11];
        Guideline guideline = (Guideline) objects[7];
        View transparentDivider = (View) objects[10];
        this.mDirtyFlags = -1L;
        ((Button) this.primaryView).setTag(null);
        ((Button) this.secondaryView).setTag(null);
        this.titleView.setTag(null);
        this.logoView.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The wiring in executeBindings() is: primaryView to position 4, secondaryView to 3, titleView to 1,
        // logoView to 2.
        this.button2Listener = new PositionClickListener(this, 3);
        this.button1Listener = new PositionClickListener(this, 4);
        this.filterListener = new PositionClickListener(this, 1);
        this.footerListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit any code here sets. It makes executeBindings() wire the four listeners once.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A second executeBindings() with no invalidateAll() in between finds the flags at 0 and
        // changes no listener.
        if ((2L & dirtyFlags) != 0L) {
            ((Button) this.primaryView).setOnClickListener(this.button1Listener);
            ((Button) this.secondaryView).setOnClickListener(this.button2Listener);
            this.titleView.setOnClickListener(this.filterListener);
            this.logoView.setOnClickListener(this.footerListener);
        }
    }

    @Override
    public final void onPositionClick(int position) {
        // Positions outside 1 to 4 match no case and change nothing. For example, a tap on
        // titleView arrives as position 1, which sets errorFlag to true and loadingFlag to false.
        switch (position) {
            case 1: {
                GiftCardListViewModel viewModel = (GiftCardListViewModel) (Object) this.messageView;
                // A null messageView ends the tap before any flag is written.
                if (viewModel == null) return;
                viewModel.errorFlag.setValue(true);
                viewModel.loadingFlag.setValue(false);
                break;
            }
            // Positions 2 and 3 come from logoView and secondaryView, and both set only emptyFlag.
            case 2: {
                GiftCardListViewModel viewModel = (GiftCardListViewModel) (Object) this.messageView;
                if (viewModel == null) return;
                viewModel.emptyFlag.setValue(true);
                break;
            }
            case 3: {
                GiftCardListViewModel viewModel = (GiftCardListViewModel) (Object) this.messageView;
                if (viewModel == null) return;
                viewModel.emptyFlag.setValue(true);
                break;
            }
            // Position 4 comes from primaryView and sets only loadingFlag.
            case 4: {
                GiftCardListViewModel viewModel = (GiftCardListViewModel) (Object) this.messageView;
                if (viewModel == null) return;
                viewModel.loadingFlag.setValue(true);
                break;
            }
        }
    }
}
