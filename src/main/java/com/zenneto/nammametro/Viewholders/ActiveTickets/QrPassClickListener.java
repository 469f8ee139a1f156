/*
 * Toggles an expandable pass row when it is clicked, keeping at most one open row per list in
 * static fields on QrPassActivity. Kind 0 drives ExpandableTicketViewHolder rows through
 * expandedPosition, and any other kind drives OtherTickets.PassTicketViewHolder rows through
 * expandedOtherPosition. The possible cases are: no open row, where this row opens; this row open,
 * where it closes; or another row open, where this row opens and the old one is re-notified.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrPassActivity;

import java.util.Objects;

public final class QrPassClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    /**
     * The position given at construction, not looked up at click time, so it only matches the row
     * while positions stay unchanged.
     */
    public final int position;

    public QrPassClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0: {
                ExpandableTicketViewHolder ticketHolder = (ExpandableTicketViewHolder) holder;
                int expanded = QrPassActivity.expandedPosition;
                // -1 means no row in this list is open.
                if (expanded == -1) {
                    QrPassActivity.expandedPosition = position;
                    ticketHolder.binding.headerView.setSelected(true);
                    ticketHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(ticketHolder.binding.expandArrow, 180.0F, 300L);
                } else if (expanded == position) {
                    QrPassActivity.expandedPosition = -1;
                    ticketHolder.binding.headerView.setSelected(false);
                    ticketHolder.binding.expandableLayout.setExpanded(false, true);
                    BundleCreator.rotateView(ticketHolder.binding.expandArrow, 0.0F, 300L);
                } else {
                    ticketHolder.binding.headerView.setSelected(true);
                    ticketHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(ticketHolder.binding.expandArrow, 180.0F, 300L);
                    RecyclerView.Adapter adapter = ticketHolder.recyclerView.getAdapter();
                    Objects.requireNonNull(adapter);
                    // redraw the previously expanded item
                    adapter.notifyItemChanged(QrPassActivity.expandedPosition);
                    QrPassActivity.expandedPosition = position;
                }
                break;
            }
            default: {
                // Same three-way toggle, but it uses expandedOtherPosition, so each list keeps its
                // own open row.
                com.zenneto.nammametro.Viewholders.OtherTickets.PassTicketViewHolder otherHolder = (com.zenneto.nammametro.Viewholders.OtherTickets.PassTicketViewHolder) holder;
                int expanded = QrPassActivity.expandedOtherPosition;
                if (expanded == -1) {
                    QrPassActivity.expandedOtherPosition = position;
                    otherHolder.binding.headerView.setSelected(true);
                    otherHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(otherHolder.binding.expandArrow, 180.0F, 300L);
                } else if (expanded == position) {
                    QrPassActivity.expandedOtherPosition = -1;
                    otherHolder.binding.headerView.setSelected(false);
                    otherHolder.binding.expandableLayout.setExpanded(false, true);
                    BundleCreator.rotateView(otherHolder.binding.expandArrow, 0.0F, 300L);
                } else {
                    otherHolder.binding.headerView.setSelected(true);
                    otherHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(otherHolder.binding.expandArrow, 180.0F, 300L);
                    RecyclerView.Adapter adapter = otherHolder.recyclerView.getAdapter();
                    Objects.requireNonNull(adapter);
                    // redraw the previously expanded item
                    adapter.notifyItemChanged(QrPassActivity.expandedOtherPosition);
                    QrPassActivity.expandedOtherPosition = position;
                }
                break;
            }
        }
    }
}
