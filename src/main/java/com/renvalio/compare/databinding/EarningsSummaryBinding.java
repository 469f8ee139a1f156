/*
 * Binding for an earnings summary screen with lifetime earnings, available points, a redeem
 * action, tabs and a ViewPager2. The constructor maps fourteen slots, passes six views up to the
 * superclass, keeps the rest in locals, tags the root and invalidates. The dirty flags only track
 * whether a rebind is pending, since executeBindings applies no values and setupViews does
 * nothing.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.renvalio.compare.ViewIds;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class EarningsSummaryBinding extends OffersPagerBinding  {

    /**
     * Slots 1 to 13 come from these ids; slot 0 is the root CoordinatorLayout, which is mapped
     * without an entry.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rewardWrapper, 1);
        sViewsWithIds.put(ViewIds.guideline, 2);
        sViewsWithIds.put(ViewIds.lifeTimeEarnings, 3);
        sViewsWithIds.put(ViewIds.earningWrapper, 4);
        sViewsWithIds.put(ViewIds.rupeeSymbol1, 5);
        sViewsWithIds.put(ViewIds.lifeTimeEarningsAmount, 6);
        sViewsWithIds.put(ViewIds.transparentDivider, 7);
        sViewsWithIds.put(ViewIds.availablePoints, 8);
        sViewsWithIds.put(ViewIds.rupeeSymbol2, 9);
        sViewsWithIds.put(ViewIds.availablePointsAmount, 10);
        sViewsWithIds.put(ViewIds.redeem, 11);
        sViewsWithIds.put(ViewIds.tabLayout, 12);
        sViewsWithIds.put(ViewIds.pager, 13);
    }

    /**
     * Holds 2 once construction ends, because the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public EarningsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private EarningsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes these in the order available points amount, lifetime earnings
        // amount, pager, redeem, reward wrapper and tab layout, which differs from slot order.
        super(bindingComponent, root, (MaterialTextView) bindings[10], (MaterialTextView) bindings[6],
                (ViewPager2) bindings[13], (TextView) bindings[11], (ConstraintLayout) bindings[1],
                (TabLayout) bindings[12]);
        final MaterialTextView availablePoints = (MaterialTextView) bindings[8];
        final ConstraintLayout earningWrapper = (ConstraintLayout) bindings[4];
        final Guideline guideline = (Guideline) bindings[2];
        final MaterialTextView lifeTimeEarnings = (MaterialTextView) bindings[3];
        final AppCompatImageView rupeeSymbol1 = (AppCompatImageView) bindings[5];
        final AppCompatImageView rupeeSymbol2 = (AppCompatImageView) bindings[9];
        final View transparentDivider = (View) bindings[7];
        ((CoordinatorLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
            // 1 << 1 is 2; hasPendingBindings only checks whether the value is zero.
            dirtyFlags = 1 << 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Overrides the superclass hook with no work.
     */
    @Override
    public final void setupViews() {
    }
}
