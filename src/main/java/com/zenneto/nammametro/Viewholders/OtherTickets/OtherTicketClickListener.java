/*
 * Toggles the expansion of a row in QrTicketsActivity's other-tickets list, on a
 * RefundTicketViewHolder. It uses a static position separate from the one
 * CompletedTicketClickListener uses, so each list tracks its own open row. The holder and position
 * are fixed when the listener is created.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrTicketsActivity;

import java.util.Objects;

public final class OtherTicketClickListener
        implements View.OnClickListener {


    public final RefundTicketViewHolder holder;
    public final int position;

    public OtherTicketClickListener(RefundTicketViewHolder refundTicketViewHolder, int position) {
        this.holder = refundTicketViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // QrTicketsActivity.G holds the position of the expanded item, -1 when none is expanded
        if (QrTicketsActivity.expandedOtherPosition == -1) {
            QrTicketsActivity.expandedOtherPosition = this.position;
            this.holder.binding.passLayout.setSelected(true);
            this.holder.binding.expandableLayout.a(true, true);
            BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 180.0f, 300L);
        } else {
            // The same row tapped again collapses and clears the field. A different row expands
            // here, and the adapter is told to rebind the old position before it is replaced. A
            // holder whose list has no adapter makes requireNonNull throw NullPointerException.
            if (QrTicketsActivity.expandedOtherPosition == this.position) {
                QrTicketsActivity.expandedOtherPosition = -1;
                this.holder.binding.passLayout.setSelected(false);
                this.holder.binding.expandableLayout.a(false, true);
                BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 0.0f, 300L);
            } else {
                this.holder.binding.passLayout.setSelected(true);
                this.holder.binding.expandableLayout.a(true, true);
                BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 180.0f, 300L);
                RecyclerView.Adapter<?> adapter = this.holder.recyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.notifyItemChanged(QrTicketsActivity.expandedOtherPosition);
                QrTicketsActivity.expandedOtherPosition = this.position;
            }
        }
    }
}
