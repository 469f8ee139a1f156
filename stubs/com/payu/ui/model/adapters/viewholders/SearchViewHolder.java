/* Stand-in for the payment gateway SDK's bank search row (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters.viewholders;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.SavedCardOption;
import com.payu.base.models.SodexoCardOption;
import com.payu.ui.model.listeners.OnNetBankingAdapterListener;

public class SearchViewHolder extends RecyclerView.ViewHolder {
    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    public static void b(SearchViewHolder holder, View view) {
    }

    public static void c(SearchViewHolder holder, kotlin.jvm.functions.Function0<kotlin.Unit> onClear, View view) {
    }
}
