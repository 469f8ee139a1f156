package com.zenneto.nammametro.Viewholders.OtherTickets;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.Activity.BundleCreator;
import com.zenneto.nammametro.Activity.QrPassActivity;

import java.util.Objects;

/**
 * Toggles one cancelled-pass row. QrPassActivity.expandedOtherPosition is shared by all these rows, so at most one of
 * them is recorded as expanded.
 */
public final class OtherPassClickListener
        implements View.OnClickListener {


    public final OtherPassViewHolder holder;
    public final int position;


    public OtherPassClickListener(OtherPassViewHolder otherPassViewHolder, int position) {
        this.holder = otherPassViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // QrPassActivity.expandedOtherPosition holds the position of the expanded item, -1 when none is expanded
        if (QrPassActivity.expandedOtherPosition == -1) {
            QrPassActivity.expandedOtherPosition = this.position;
            this.holder.binding.clPass.setSelected(true);
            this.holder.binding.expandableLayout.setExpanded(true, true);
            BundleCreator.rotate(this.holder.binding.ivCollapseExpand, 180.0f, 300L);
        } else {
            // A second tap on the recorded row clears expandedOtherPosition to -1 and turns its icon back to 0
            // degrees.
            if (QrPassActivity.expandedOtherPosition == this.position) {
                QrPassActivity.expandedOtherPosition = -1;
                this.holder.binding.clPass.setSelected(false);
                this.holder.binding.expandableLayout.setExpanded(false, true);
                BundleCreator.rotate(this.holder.binding.ivCollapseExpand, 0.0f, 300L);
            } else {
                this.holder.binding.clPass.setSelected(true);
                this.holder.binding.expandableLayout.setExpanded(true, true);
                BundleCreator.rotate(this.holder.binding.ivCollapseExpand, 180.0f, 300L);
                // The old position must be notified before expandedOtherPosition is overwritten. Its rebind runs later
                // and sees expandedOtherPosition pointing at this row. requireNonNull throws if the list has no
                // adapter.
                RecyclerView.Adapter<?> adapter = this.holder.recyclerView.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.notifyItemChanged(QrPassActivity.expandedOtherPosition);
                QrPassActivity.expandedOtherPosition = this.position;
            }
        }
    }
}
