/*
 * Concrete binding for the announcement layout. It finds the root layout, the animation view and
 * the image view by id, hands the two children to AnnouncementBaseBinding and registers itself on
 * the root view. It binds no variables, so its dirty flag only records whether the single
 * invalidate-all pass has run.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class AnnouncementBinding extends AnnouncementBaseBinding  {

    /**
     * Maps each layout view id to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so the two ids take slots 1 and 2 and the array holds 3 entries.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.announcementBanner, 1);
        sViewsWithIds.put(ViewIds.announcementImage, 2);
    }

    public AnnouncementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, bindAt(bindingComponent, root));
    }

    private AnnouncementBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (LottieAnimationView) bindings[1], (ShapeableImageView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with the library's dataBinding id lets the data binding library find
        // this binding again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindAt(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        return ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings resets
            // it to 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
