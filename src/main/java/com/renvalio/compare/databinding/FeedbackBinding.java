/*
 * Binds a feedback form whose continue button, when tapped, sets the redeem view model's loading
 * state to true. The title, subtitle, description, input wrapper and input field are found by id.
 * The input field, wrapper, scroll view and button go to FormContentBinding. setViewModel stores
 * the model and requests a rebind, and executeBindings attaches the click listener only on a full
 * invalidation pass.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.PositionClickListener;
import com.renvalio.compare.RedeemViewModel;
import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FeedbackBinding extends FormContentBinding implements PositionClickListener.PositionClickCallback {

    public static final SparseIntArray sViewsWithIds;

    // Listeners
    public final PositionClickListener clickCallback;

    public long dirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1, the scroll view and the continue button, are not in this map. So the
        // mapped ids start at 2 and mapBindings is asked for 7 entries.
        sViewsWithIds.put(ViewIds.title, 2);
        sViewsWithIds.put(ViewIds.sub_title, 3);
        sViewsWithIds.put(ViewIds.description, 4);
        sViewsWithIds.put(ViewIds.feedback_wrapper, 5);
        sViewsWithIds.put(ViewIds.feedback, 6);
    }
    public FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FeedbackBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, (TextInputEditText) bindings[6], (TextInputLayout) bindings[5],
                (NestedScrollView) bindings[0], (MaterialButton) bindings[1]);
        // Clears the tags on the scroll view and the button once mapBindings has placed them in
        // the array.
        this.scrollView.setTag(null);

        this.continueButton.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.clickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public final void onPositionClick(int index) {
        // localize variables for thread safety
        RedeemViewModel redeemViewModel = this.viewModel;
        if (redeemViewModel != null) {
            redeemViewModel.loadingState.setValue(Boolean.TRUE);
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is the full-invalidation bit. A bare setViewModel raises only 0x1, so the listener
        // is attached on the first pass and not again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.continueButton.setOnClickListener(clickCallback);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(RedeemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
