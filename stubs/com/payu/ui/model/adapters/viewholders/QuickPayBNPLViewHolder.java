/* Stand-in for the payment gateway SDK's quick pay later row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class QuickPayBNPLViewHolder extends RecyclerView.ViewHolder {
    public QuickPayBNPLViewHolder(View itemView) {
        super(itemView);
    }

    public static void b(PaymentOption option, QuickPayBNPLViewHolder holder, View view) {
    }

    public static void c(QuickPayBNPLViewHolder holder, PaymentMode paymentMode, View view) {
    }
}
