/*
 * Binds a reward rate panel. mapBindings finds fourteen child views by id into slots 1 to 14 of a
 * fifteen-slot array. Five of them go to ImageTextListBinding: the info text, reward rate
 * recycler, reward title, rewards text and store close button. No variables are bound, so the flag
 * only tracks whether a pass is due: invalidateAll sets it to 1 and executeBindings resets it to 0
 * without touching any view.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.ViewIds;

public final class RewardRateBinding2 extends ImageTextListBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // Slot numbers must match the casts in the private constructor. For example,
        // rewardRateRecycler maps to 10, and slot 10 is cast to RecyclerView.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(ViewIds.storeLogoWrapper, 1);
        VIEWS_WITH_IDS.put(ViewIds.storeBankIconWrapper, 2);
        VIEWS_WITH_IDS.put(ViewIds.bankIconWrapper, 3);
        VIEWS_WITH_IDS.put(ViewIds.bankLogo, 4);
        VIEWS_WITH_IDS.put(ViewIds.rewardTitle, 5);
        VIEWS_WITH_IDS.put(ViewIds.storeCloseButton, 6);
        VIEWS_WITH_IDS.put(ViewIds.rewardsRateWrapper, 7);
        VIEWS_WITH_IDS.put(ViewIds.rewardRateTitle, 8);
        VIEWS_WITH_IDS.put(ViewIds.constraintLayout3, 9);
        VIEWS_WITH_IDS.put(ViewIds.rewardRateRecycler, 10);
        VIEWS_WITH_IDS.put(ViewIds.infoWrapper, 11);
        VIEWS_WITH_IDS.put(ViewIds.infoIcon, 12);
        VIEWS_WITH_IDS.put(ViewIds.infoText, 13);
        VIEWS_WITH_IDS.put(ViewIds.rewardsText, 14);
    }

    public RewardRateBinding2(DataBindingComponent bindingComponent, View view) {
        // The count 15 covers the root in slot 0 plus the fourteen id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, VIEWS_WITH_IDS));
    }

    private RewardRateBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 13, 10, 5, 14 and 6 are passed on in that order. The wrappers, logo, icon and
        // title slots are mapped but not kept.
        super(bindingComponent, view, (TextView) bindings[13], (RecyclerView) bindings[10],
                (TextView) bindings[5],
                (TextView) bindings[14],
                (ImageView) bindings[6]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole pass.
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
