/*
 * Toggles the expansion of a completed pass row on tap. A static position on QrPassActivity,
 * shared by every row, holds which row is open. The holder and position are captured when the
 * listener is made, so the position is the one at bind time.
 */
package com.zenneto.nammametro.Viewholders.CompletedTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrPassActivity;

import java.util.Objects;

public final class PassItemClickListener
        implements View.OnClickListener {
    public final CompletedPassViewHolder holder;
    public final int position;

    public PassItemClickListener(CompletedPassViewHolder completedPassViewHolder, int position) {
        this.holder = completedPassViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // QrPassActivity.H holds the position of the expanded item, -1 when none is expanded
        if (QrPassActivity.expandedPosition == -1) {
            QrPassActivity.expandedPosition = this.position;
            this.holder.binding.ticketLayout.setSelected(true);
            this.holder.binding.expandableLayout.a(true, true);
            BundleCreator.rotate(this.holder.binding.expandIcon, 180.0f, 300L);
        } else {
            // Tapping the open row collapses it and clears the shared position. Tapping another
            // row expands this one, has the adapter rebind the previously open position, and then
            // records this position. The order keeps the old index known when notifying.
            if (QrPassActivity.expandedPosition == this.position) {
                QrPassActivity.expandedPosition = -1;
                this.holder.binding.ticketLayout.setSelected(false);
                this.holder.binding.expandableLayout.a(false, true);
                BundleCreator.rotate(this.holder.binding.expandIcon, 0.0f, 300L);
            } else {
                this.holder.binding.ticketLayout.setSelected(true);
                this.holder.binding.expandableLayout.a(true, true);
                BundleCreator.rotate(this.holder.binding.expandIcon, 180.0f, 300L);
                RecyclerView.Adapter<?> adapter = this.holder.recyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.notifyItemChanged(QrPassActivity.expandedPosition);
                QrPassActivity.expandedPosition = this.position;
            }
        }
    }
}
