/* Stand-in for the payment gateway SDK's horizontal chip list (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.adapters;

import android.view.View;

public class HorizontalAdapter {
    /** A chip row. */
    public static class HorizontalViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public HorizontalViewHolder(View itemView) {
            super(itemView);
        }

        public static void b(HorizontalAdapter adapter, com.google.android.material.chip.ChipGroup chipGroup, int checkedId) {
        }
    }
}
