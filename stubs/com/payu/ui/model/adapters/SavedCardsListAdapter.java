/* Stand-in for the payment gateway SDK's saved options list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class SavedCardsListAdapter {
    /** A saved option row. */
    public static class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(SavedCardsListAdapter adapter, ViewHolder holder, View view) {
        }
    }
}
