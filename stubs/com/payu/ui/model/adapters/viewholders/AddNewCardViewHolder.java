/* Stand-in for the payment gateway SDK's add card row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class AddNewCardViewHolder extends RecyclerView.ViewHolder {
    public AddNewCardViewHolder(View itemView) {
        super(itemView);
    }

    /** The add-card tap. */
    public static void b(OnNetBankingAdapterListener listener, View view) {
    }
}
