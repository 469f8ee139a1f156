/* Stand-in for the payment gateway SDK's EMI tenure list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class EmiTenuresAdapter {
    /** A tenure row. */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(EmiTenuresAdapter adapter, ViewHolder holder, View view) {
        }
    }
}
