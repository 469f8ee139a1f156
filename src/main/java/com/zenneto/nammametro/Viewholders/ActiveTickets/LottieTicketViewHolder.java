/*
 * Holds a SectionHeaderBinding and uses its root, cast to LinearLayout, as the item view, so the
 * root must be a LinearLayout.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class LottieTicketViewHolder extends RecyclerView.ViewHolder {
    public com.airbnb.lottie.model.SectionHeaderBinding binding;
    public LottieTicketViewHolder(com.airbnb.lottie.model.SectionHeaderBinding binding) {
        super((LinearLayout) binding.rootView);
        this.binding = binding;
    }
}
