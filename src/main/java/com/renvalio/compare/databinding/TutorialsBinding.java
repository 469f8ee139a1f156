/*
 * Binds a layout with a root and a single animation view found by id, and binds no variables. Its
 * dirty flag only reports pending work. invalidateAll() sets 2 and schedules a pass, and
 * executeBindings() clears it without touching any view.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class TutorialsBinding extends EmptyBaseBinding {

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // The animation view's id maps to slot 1 of the 2 slots that mapBindings() fills. Slot 0
        // is the tagged root.
        VIEW_ID_MAP.put(com.renvalio.compare.ViewIds.tutorials, 1);
    }


    public TutorialsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent,view, 2, null, VIEW_ID_MAP));
    }

    private TutorialsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        // View not kept as a field; the cast still checks its type
        LottieAnimationView tutorials = (LottieAnimationView) objArr[1];
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The old value is not read because there are no bound expressions. Clearing it is the
            // whole pass.
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings() returns true from here until executeBindings() resets the flags to 0.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
