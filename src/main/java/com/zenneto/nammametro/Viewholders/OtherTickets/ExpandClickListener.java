/*
 * Handles a tap on an active-ticket row by toggling it against the static
 * QrTicketsActivity.expandedPosition, where -1 means no row is expanded. At most one row is
 * expanded at a time: tapping another row expands it and asks the adapter to rebind the old one.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrTicketsActivity;

import java.util.Objects;

public final class ExpandClickListener implements View.OnClickListener {
    public final ActiveTicketViewHolder holder;
    public final int position;

    public ExpandClickListener(ActiveTicketViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        ActiveTicketViewHolder holder = this.holder;
        int position = this.position;
        holder.getClass();

        if (QrTicketsActivity.expandedPosition == -1) {
            QrTicketsActivity.expandedPosition = position;
            holder.binding.clTicket.setSelected(true);
            holder.binding.expandableLayout.a(true, true);
            BundleCreator.rotate(holder.binding.ivCollapseExpand, 180f, 300L);
        } else if (QrTicketsActivity.expandedPosition == position) {
                // Tapping the expanded row again collapses it and clears the shared position back
                // to -1.
                QrTicketsActivity.expandedPosition = -1;
            holder.binding.clTicket.setSelected(false);
            holder.binding.expandableLayout.a(false, true);
            BundleCreator.rotate(holder.binding.ivCollapseExpand, 0f, 300L);
        } else {
            // Example: with row 2 expanded, tapping row 5 expands row 5 at once, queues row 2 for
            // rebinding, then stores 5. The rebind runs on a later layout pass, so row 2's bind
            // sees 5 and comes back collapsed, which is why storing 5 after the notify still
            // works.
            holder.binding.clTicket.setSelected(true);
            holder.binding.expandableLayout.a(true, true);
            BundleCreator.rotate(holder.binding.ivCollapseExpand, 180f, 300L);
            RecyclerView.Adapter adapter = holder.recyclerView.getAdapter();
            Objects.requireNonNull(adapter);
            adapter.notifyItemChanged(QrTicketsActivity.expandedPosition);
            QrTicketsActivity.expandedPosition = position;
        }
    }
}
