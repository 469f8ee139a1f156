/* Stand-in for the payment gateway SDK's wallet row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class ClosedLoopWalletViewHolder extends RecyclerView.ViewHolder {
    public ClosedLoopWalletViewHolder(View itemView) {
        super(itemView);
    }

    public static void c(SodexoCardOption option, ClosedLoopWalletViewHolder holder, View view) {
    }
}
