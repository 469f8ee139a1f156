/*
 * Binds the sixteen-slot redeem-amount layout. viewIds places fifteen child views at slots 1 to
 * 15, and the private constructor passes ten of them to CardEntryBinding in that class's parameter
 * order, not slot order. Slots 1, 3, 4, 8 and 14 are mapped but not passed on. Nothing is bound,
 * so dirtyFlags only tracks whether a rebind is pending: -1 at construction, 1 after invalidateAll
 * and 0 after executeBindings.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.renvalio.compare.ViewIds;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

/**
 * Binds the redeem-amount sheet. No variables are bound, so executeBindings() only clears the pending flags.
 */
public final class RedeemAmountBindingImpl extends CardEntryBinding {

	public static final SparseIntArray viewIds = new SparseIntArray();
	public long dirtyFlags = -1L;

	static {
		viewIds.put(ViewIds.bottomsheetPill, 1);
		viewIds.put(ViewIds.mainAmountWrapper, 2);
		viewIds.put(ViewIds.amountWrapper, 3);
		viewIds.put(ViewIds.enterAmount, 4);
		viewIds.put(ViewIds.enterAmountText, 5);
		viewIds.put(ViewIds.redeemButton, 6);
		viewIds.put(ViewIds.confirmAmountWrapper, 7);
		viewIds.put(ViewIds.confirmAmount, 8);
		viewIds.put(ViewIds.confirmAmountTextView, 9);
		viewIds.put(ViewIds.exploreOptionsButton, 10);
		viewIds.put(ViewIds.redeemNowButton, 11);
		viewIds.put(ViewIds.successWrapper, 12);
		viewIds.put(ViewIds.lottieImage, 13);
		viewIds.put(ViewIds.confirmedAmountWrapper, 14);
		viewIds.put(ViewIds.confirmedAmountTextView, 15);
	}

	public RedeemAmountBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view) {
		this(parentComponent, view, ViewDataBinding.mapBindings(parentComponent, view, 16, null,
				viewIds));
	}

	private RedeemAmountBindingImpl(androidx.databinding.DataBindingComponent parentComponent, View view,
			Object[] bindings) {
		// Arguments follow the CardEntryBinding parameter order, so slot 9 (confirmAmountTextView)
		// comes first and slot 2 (mainAmountWrapper) last. A cast that does not match the view at
		// its slot throws ClassCastException during construction.
		super(parentComponent, view,
				(TextView) bindings[9],
				(ConstraintLayout) bindings[7],
				(TextView) bindings[15],
				(TextInputEditText) bindings[5],
				(MaterialButton) bindings[10],
				(LottieAnimationView) bindings[13],
				(ConstraintLayout) bindings[12],
				(MaterialButton) bindings[6],
				(MaterialButton) bindings[11],
				(ConstraintLayout) bindings[2]);
		((ConstraintLayout) bindings[0]).setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings() report pending work until executeBindings() clears it.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}
}
