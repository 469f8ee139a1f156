/* Stand-in for the payment gateway SDK's saved option row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class SavedOptionViewHolder extends RecyclerView.ViewHolder {
    public SavedOptionViewHolder(View itemView) {
        super(itemView);
    }

    public static void c(PaymentOption option, SavedOptionViewHolder holder, View view) {
    }
}
