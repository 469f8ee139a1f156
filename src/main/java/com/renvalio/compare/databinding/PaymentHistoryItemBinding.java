/*
 * Binds a payment-history row: two text views show strings from the payment history, and the root
 * layout gets a click listener. Each setter stores its value, sets a dirty bit under the lock and
 * requests a rebind. executeBindings() takes and clears the bits, rewrites the texts when the
 * history or setup bit is set, and attaches the listener only on setup. A click reaches
 * onPositionClick(), which hands the current history to the view model's callback.
 */
package com.renvalio.compare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.renvalio.compare.network.model.redeem.CHEGPaymentHistory;

public final class PaymentHistoryItemBinding extends PaymentItemBinding implements com.renvalio.compare.PositionClickListener.PositionClickCallback {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 3 to 6 are found by id here. Slots 1 and 2, the two bound text views, are not
        // listed, and slot 0 is the root layout.
        viewIdMap.put(com.renvalio.compare.ViewIds.amount, 4);
        viewIdMap.put(com.renvalio.compare.ViewIds.imageView3, 5);
        viewIdMap.put(com.renvalio.compare.ViewIds.horizontalDivider, 6);
        viewIdMap.put(com.renvalio.compare.ViewIds.imageView2, 3);
    }

    // Dirty bits: 1 = payment history, 2 = click handler, 4 = click listener setup
    public long dataBindingDirtyFlags = -1L;

    /**
     * Kept as a field, unlike the other extra views, because executeBindings() sets its click
     * listener.
     */
    public final ConstraintLayout layoutDataBindingId;

    public final com.renvalio.compare.PositionClickListener clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener;

    public PaymentHistoryItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 7 is the bindings array length, covering slots 0 to 6.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdMap));
    }

    private PaymentHistoryItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // These two views are only looked up, not bound.
        final View view0 = (android.view.View) bindings[6];
        final ImageView imageView1 = (android.widget.ImageView) bindings[5];
        this.dateText.setTag(null);
        this.layoutDataBindingId = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutDataBindingId.setTag(null);
        this.amountText.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener = new com.renvalio.compare.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onPositionClick(int position) {
        final CHEGPaymentHistory chegPaymentHistory = this.paymentHistory;
        // Read at click time, so a view model set after binding is used without another pass.
        final com.renvalio.compare.BestDealViewModel clickHandler = this.viewModel;


        // With no view model the click does nothing; a null history is still passed on.
        if (clickHandler != null) {
            clickHandler.callback.invoke(chegPaymentHistory);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dataBindingDirtyFlags;
            this.dataBindingDirtyFlags = 0;
        }
        final CHEGPaymentHistory chegPaymentHistory = this.paymentHistory;
        String nameGet = null;
        // Mask 5 is bits 1 and 4. A setPaymentHistory() call gives flags 1, and 1 & 5 = 1, so both
        // texts are rewritten; setViewModel() gives flags 2, and 2 & 5 = 0, so no view is touched.
        long actualNumRowsModelVar = dirtyFlags & 5L;
        String requestedDate = null;
        if (actualNumRowsModelVar != 0L) {

            if (chegPaymentHistory != null) {
                String comments = chegPaymentHistory.getComments();
                nameGet = comments;
                String requestDate = chegPaymentHistory.getRequestDate();
                requestedDate = requestDate;
            }
        }
        if (actualNumRowsModelVar != 0L) {
            // With a null history both strings stay null, which clears both texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, nameGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, requestedDate);
        }
        if ((dirtyFlags & 4L) != 0) {
            this.layoutDataBindingId.setOnClickListener(this.clickHandlerOnClickCheggBindingModelContainerCheggPositionClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dataBindingDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 starting value with only the setup bit; since 4 & 5 is non-zero, the
            // first pass also writes the texts.
            dataBindingDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(final com.renvalio.compare.BestDealViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 2 is outside mask 5, so this only marks pending work; the new view model takes
            // effect on the next click.
            dataBindingDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setPaymentHistory(final CHEGPaymentHistory paymentHistory) {
        // Assigned before the bit is set, so a pass that sees bit 1 reads this history.
        this.paymentHistory = paymentHistory;
        synchronized(this) {
            dataBindingDirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
