/*
 * Handles clicks on expandable ticket rows and ensures that only one row per list is open, using
 * static fields on QrTicketsActivity. Kind 0 uses ExpandablePassViewHolder rows and
 * expandedPosition, while other kinds use OtherTicketViewHolder rows and expandedOtherPosition. A
 * click opens the row if nothing is open and closes it if it is the open one. If another row is
 * open, it opens this row, notifies the adapter about the old row and then records the new
 * position.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrTicketsActivity;

import java.util.Objects;

public final class QrTicketsClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    /**
     * Fixed when the listener is created; it is compared with the stored open position on each
     * click.
     */
    public final int position;

    public QrTicketsClickListener(RecyclerView.ViewHolder holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch(kind){
            case 0: {
                ExpandablePassViewHolder passHolder = (ExpandablePassViewHolder) holder;
                int expanded = QrTicketsActivity.expandedPosition;
                // No open row, so this one opens and becomes the recorded position.
                if (expanded == -1) {
                    QrTicketsActivity.expandedPosition = position;
                    passHolder.binding.headerView.setSelected(true);
                    passHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(passHolder.binding.expandArrow, 180.0F, 300L);
                } else if (expanded == position) {
                    QrTicketsActivity.expandedPosition = -1;
                    passHolder.binding.headerView.setSelected(false);
                    passHolder.binding.expandableLayout.setExpanded(false, true);
                    BundleCreator.rotateView(passHolder.binding.expandArrow, 0.0F, 300L);
                } else {
                    passHolder.binding.headerView.setSelected(true);
                    passHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(passHolder.binding.expandArrow, 180.0F, 300L);
                    RecyclerView.Adapter adapter = passHolder.recyclerView.getAdapter();
                    Objects.requireNonNull(adapter);
                    // redraw the previously expanded item
                    adapter.notifyItemChanged(QrTicketsActivity.expandedPosition);
                    QrTicketsActivity.expandedPosition = position;
                }
                break;
            }
            default: {
                com.zenneto.nammametro.Viewholders.OtherTickets.OtherTicketViewHolder otherHolder = (com.zenneto.nammametro.Viewholders.OtherTickets.OtherTicketViewHolder) holder;
                // Applied to the clicked view on every click of this kind, before the toggle runs.
                v.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                int expanded = QrTicketsActivity.expandedOtherPosition;
                if (expanded == -1) {
                    QrTicketsActivity.expandedOtherPosition = position;
                    otherHolder.binding.headerView.setSelected(true);
                    otherHolder.binding.expandableLayout.setExpanded(true, true);
                    BundleCreator.rotateView(otherHolder.binding.expandArrow, 180.0F, 300L);
                } else if (expanded == position) {
                    QrTicketsActivity.expandedOtherPosition = -1;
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
                    adapter.notifyItemChanged(QrTicketsActivity.expandedOtherPosition);
                    QrTicketsActivity.expandedOtherPosition = position;
                }
                break;
            }
        }
    }
}
