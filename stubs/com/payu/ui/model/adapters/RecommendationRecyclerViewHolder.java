/* Stand-in for the payment gateway SDK's recommended options list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;
import com.payu.base.models.PaymentMode;

public class RecommendationRecyclerViewHolder {
    /** A row of an option that needs no verification. */
    public static class NonVerifiedPaymentOptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public NonVerifiedPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(NonVerifiedPaymentOptionViewHolder holder, PaymentMode paymentMode, View view) {
        }
    }

    /** A row of a verified option. */
    public static class VerifiedPaymentOptionViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public VerifiedPaymentOptionViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(VerifiedPaymentOptionViewHolder holder, PaymentMode paymentMode, View view) {
        }
    }
}
