/*
 * Toggles the expansion of a cancelled or refunded pass row, as the completed-pass listener does,
 * but through a separate static field on QrPassActivity. Because the two fields are separate, one
 * row in this list and one in the completed list can be open at the same time.
 */
package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrPassActivity;

import java.util.Objects;

public final class OtherPassClickListener
        implements View.OnClickListener {


    public final OtherPassViewHolder holder;
    public final int position;


    /**
     * The position is fixed at bind time; OtherPassViewHolder makes a new listener on every bind,
     * so it stays current for rebound rows.
     */
    public OtherPassClickListener(OtherPassViewHolder otherPassViewHolder, int position) {
        this.holder = otherPassViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // QrPassActivity.G holds the position of the expanded item, -1 when none is expanded
        if (QrPassActivity.expandedOtherPosition == -1) {
            QrPassActivity.expandedOtherPosition = this.position;
            this.holder.binding.passLayout.setSelected(true);
            this.holder.binding.expandableLayout.a(true, true);
            BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 180.0f, 300L);
        } else {
            if (QrPassActivity.expandedOtherPosition == this.position) {
                QrPassActivity.expandedOtherPosition = -1;
                this.holder.binding.passLayout.setSelected(false);
                this.holder.binding.expandableLayout.a(false, true);
                BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 0.0f, 300L);
            } else {
                // Opening a different row notifies the old position before the field is
                // overwritten; a missing adapter makes requireNonNull throw NullPointerException.
                this.holder.binding.passLayout.setSelected(true);
                this.holder.binding.expandableLayout.a(true, true);
                BundleCreator.rotate(this.holder.binding.collapseExpandIcon, 180.0f, 300L);
                RecyclerView.Adapter<?> adapter = this.holder.recyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.notifyItemChanged(QrPassActivity.expandedOtherPosition);
                QrPassActivity.expandedOtherPosition = this.position;
            }
        }
    }
}
