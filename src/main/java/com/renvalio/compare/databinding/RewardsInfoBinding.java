/*
 * Binding for a rewards info dialog with a banner, an offers list, terms text and two included
 * layouts: an empty-result page and a loading animation. The constructor maps fourteen slots,
 * passes both includes and several views to the superclass, and registers the includes as children
 * through the inherited iconView and messageView fields. Pending checks, invalidation and
 * rebinding all act on this binding first and then on those two children, cast back to their
 * concrete binding types.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.LayoutIds;
import com.renvalio.compare.ViewIds;
import com.google.android.material.imageview.ShapeableImageView;

public final class RewardsInfoBinding extends CardDialogBinding  {

    public static final IncludedLayouts sIncludes;
    static {
        // Slot 1 holds two included layouts: the empty-result page goes to slot 2 and the loading
        // layout to slot 3, matching the HeaderBinding and LottieViewBinding casts in the
        // constructor.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(
                        1,
                        new String[]{"layout_cheg_empty_result", "cheg_layout_loading"},
            new int[]{2, 3},
                        new int[]{
                            LayoutIds.layout_cheg_empty_result,
                            LayoutIds.cheg_layout_loading
                        }
                    );
    }
    /**
     * Slots 4 to 13 come from these ids; slot 0 is the NestedScrollView root and slot 1 the layout
     * that holds the includes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rewardsInfoWrappper, 4);
        sViewsWithIds.put(ViewIds.imageView, 5);
        sViewsWithIds.put(ViewIds.rewardTitle, 6);
        sViewsWithIds.put(ViewIds.rewardDescription, 7);
        sViewsWithIds.put(ViewIds.imageView4, 8);
        sViewsWithIds.put(ViewIds.termsAndCondition, 9);
        sViewsWithIds.put(ViewIds.offersRecycler, 10);
        sViewsWithIds.put(ViewIds.frameBanner, 11);
        sViewsWithIds.put(ViewIds.banner, 12);
        sViewsWithIds.put(ViewIds.bannerLottie, 13);
    }

    public long dirtyFlags = -1L;

    public RewardsInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RewardsInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ShapeableImageView) bindings[12], (LottieAnimationView) bindings[13],
                (LottieViewBinding) bindings[3], (ImageView) bindings[5], (HeaderBinding) bindings[2],
                (TextView) bindings[7], (TextView) bindings[9]);
        final ConstraintLayout frameBanner = (ConstraintLayout) bindings[11];
        final ShapeableImageView imageView4 = (ShapeableImageView) bindings[8];
        final RecyclerView offersRecycler = (RecyclerView) bindings[10];
        final TextView rewardTitle = (TextView) bindings[6];
        final ConstraintLayout rewardsInfoWrappper = (ConstraintLayout) bindings[4];
        final ViewDataBinding included = (LottieViewBinding) this.messageView;
        // Each included binding is registered as a child only when the inherited field is
        // non-null.
        if (included != null) {
            setContainedBinding(included);
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        final ViewDataBinding bottom = (HeaderBinding) this.iconView;
        if (bottom != null) {
            setContainedBinding(bottom);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The children are queried outside the lock, only after this binding's own flags report
        // nothing pending, and iconView is checked before messageView.
        if (((HeaderBinding) iconView).hasPendingBindings()) {
            return true;
        }
        if (((LottieViewBinding) messageView).hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 << 2 is 4 and matters only as non-zero; both children are then invalidated before
            // the rebind request, so the whole tree goes stale together.
            dirtyFlags = 1 << 2;
        }
        ((HeaderBinding) iconView).invalidateAll();
        ((LottieViewBinding) messageView).invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        throw null;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Own flags are cleared before the header include runs, then the loading include.
        executeBindingsOn((HeaderBinding) iconView);
        executeBindingsOn((LottieViewBinding) messageView);
    }
}
