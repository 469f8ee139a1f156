/*
 * Handles row clicks by a type code. Type 0 toggles the expansion of a completed ticket row,
 * tracked in a static position on QrTicketsActivity that every row shares. Any other type passes
 * the target, position and view on to OtherPaymentOptionsAdapter. The target must match the type,
 * since it is cast without a check.
 */
package com.zenneto.nammametro.Viewholders.CompletedTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.payu.ui.model.adapters.OtherPaymentOptionsAdapter;

import java.util.Objects;

public final class CompletedTicketClickListener
        implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, type, target, which differs from the order of the
     * fields.
     */
    public CompletedTicketClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                CompletedTicketViewHolder holder = (CompletedTicketViewHolder) this.target;
                // QrTicketsActivity.H holds the position of the expanded item, -1 when none is expanded
                if (QrTicketsActivity.expandedPosition == -1) {
                    QrTicketsActivity.expandedPosition = this.position;
                    holder.binding.ticketLayout.setSelected(true);
                    holder.binding.expandableLayout.a(true, true);
                    BundleCreator.rotate(holder.binding.expandIcon, 180.0f, 300L);
                } else {
                    if (QrTicketsActivity.expandedPosition == this.position) {
                        QrTicketsActivity.expandedPosition = -1;
                        holder.binding.ticketLayout.setSelected(false);
                        holder.binding.expandableLayout.a(false, true);
                        BundleCreator.rotate(holder.binding.expandIcon, 0.0f, 300L);
                    } else {
                        // Another row was open, so this one expands at once. The adapter is told
                        // to rebind the old position before the static field is overwritten,
                        // because after that the old index is gone. If the list has no adapter,
                        // requireNonNull throws NullPointerException.
                        holder.binding.ticketLayout.setSelected(true);
                        holder.binding.expandableLayout.a(true, true);
                        BundleCreator.rotate(holder.binding.expandIcon, 180.0f, 300L);
                        RecyclerView.Adapter<?> adapter = holder.recyclerView.getAdapter();
                        Objects.requireNonNull(adapter);
                        adapter.notifyItemChanged(QrTicketsActivity.expandedPosition);
                        QrTicketsActivity.expandedPosition = this.position;
                    }
                }
                return;
            }
            default:
                // any other type forwards the click to the payment options adapter
                OtherPaymentOptionsAdapter.ViewHolder.c((OtherPaymentOptionsAdapter) this.target, this.position, view);
                return;
        }
    }
}
