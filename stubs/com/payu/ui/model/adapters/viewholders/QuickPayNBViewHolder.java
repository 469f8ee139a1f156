/* Stand-in for the payment gateway SDK's quick pay bank row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class QuickPayNBViewHolder extends RecyclerView.ViewHolder {
    public QuickPayNBViewHolder(View itemView) {
        super(itemView);
    }

    public static void b(QuickPayNBViewHolder holder, PaymentMode paymentMode, View view) {
    }

    public static void c(QuickPayNBViewHolder holder, PaymentMode paymentMode, View view) {
    }

    public static void d(PaymentOption option, QuickPayNBViewHolder holder, View view) {
    }
}
