/* Stand-in for the payment gateway SDK's top banks list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class TopBankAdapter {
    /** A bank tile. */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(TopBankAdapter adapter, View view) {
        }

        public static void c(ViewHolder holder, TopBankAdapter adapter, View view) {
        }

        public static void d(ViewHolder holder, View itemView, View view) {
        }
    }
}
