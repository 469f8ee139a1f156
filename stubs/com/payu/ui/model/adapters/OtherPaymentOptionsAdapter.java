/* Stand-in for the payment gateway SDK's other payment options list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class OtherPaymentOptionsAdapter {
    /** An option row. */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(ViewHolder holder, OtherPaymentOptionsAdapter adapter, View view) {
        }

        public static void c(OtherPaymentOptionsAdapter adapter, int position, View view) {
        }
    }
}
