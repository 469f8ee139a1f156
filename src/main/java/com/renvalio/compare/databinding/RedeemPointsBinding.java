/*
 * Binds the redeem-points layout. It maps 10 slots, passes five typed views and two included
 * bindings to the base, and binds no variables of its own. Both includes, a loading layout and a
 * navigation layout, sit inside slot 1 and are driven from here. Invalidation, pending checks,
 * binding passes and the lifecycle owner all forward to headerLayout and then contentLayout.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;

public final class RedeemPointsBinding extends HeaderBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        // Ten slots, matching mapBindings(). Slot 1 hosts both includes, which land in slots 2 and
        // 3 in the order of the names.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(1, new String[]{"cheg_layout_loading", "cheg_include_layout_easy_nav"}, new int[]{2, 3}, new int[]{com.renvalio.compare.LayoutIds.cheg_layout_loading, com.renvalio.compare.LayoutIds.cheg_include_layout_easy_nav});
        VIEW_ID_MAP = new SparseIntArray();
        // Views found by id go to slots 4 to 9. Slots 4 to 6 are only cast in the constructor; the
        // rest reach the base.
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.mainLayout, 4);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.mainContraintLayout, 5);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.availablePoints, 6);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.rupeeSymbol2, 7);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.availablePointsAmount, 8);
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.redeemToBankAccount, 9);
    }


    public RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    private RedeemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 2 is cast to LottieViewBinding and slot 3 to ListContainerBinding. These casts must
        // agree with the include order set in INCLUDES.
        super(bindingComponent, view, (MaterialTextView) objArr[8], (LottieViewBinding) objArr[2],
                (ListContainerBinding) objArr[3], (TextView) objArr[9],
                (AppCompatImageView) objArr[7]);
        // Views not kept as fields; the casts still check their types
        MaterialTextView availablePoints = (MaterialTextView) objArr[6];
        ConstraintLayout mainConstraintLayout = (ConstraintLayout) objArr[5];
        ConstraintLayout mainLayout = (ConstraintLayout) objArr[4];
        // Replaced by 4 when invalidateAll() runs at the end of this constructor.
        this.dirtyFlags = -1;
        // Each include is registered with this binding as its container, but only if its slot was
        // filled.
        if (this.headerLayout != null) {
            setContainedBinding(this.headerLayout);
        }
        if (this.contentLayout != null) {
            setContainedBinding(this.contentLayout);
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        ((ConstraintLayout) objArr[1]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // Runs the header's bindings, then the content's. The cleared flag value itself selects
        // nothing.
        executeBindingsOn(this.headerLayout);
        executeBindingsOn(this.contentLayout);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either include still has work. The include checks run
        // only when the own flag is clear.
        if(this.headerLayout.hasPendingBindings()) {
            return true;
        }
        if(this.contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This class resets to 4 rather than 2. Any nonzero value keeps hasPendingBindings() true until executeBindings()
            // runs.
            this.dirtyFlags = 4L;
        }
        // Both includes are marked dirty before the single rebind request, so the scheduled pass
        // reaches all three.
        this.headerLayout.invalidateAll();
        this.contentLayout.invalidateAll();
        requestRebind();
    }


    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
        this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }
}
