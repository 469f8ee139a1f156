/*
 * Holds an expandable pass row's binding, with the binding root as the item view, together with
 * the RecyclerView it sits in. QrTicketsClickListener reads both fields to toggle the row and to
 * notify the adapter, and a() scrolls the list to this row.
 */
package com.zenneto.nammametro.Viewholders.ActiveTickets;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.databinding.ExpandablePassBinding;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ExpandablePassViewHolder extends RecyclerView.ViewHolder implements ExpandableLayout.b {
    public final RecyclerView recyclerView;
    public final ExpandablePassBinding binding;

     public ExpandablePassViewHolder(ExpandablePassBinding binding, RecyclerView recyclerView) {
        super(binding.rootView);
        this.binding = binding;
        this.recyclerView =
                recyclerView;
    }

    @Override
    public final void a(int state) {
        // 2 is the expanding state
        if (state == 2)
        {
        // Scrolls by this holder's current adapter position, so the row is brought into view as it
        // opens.
        recyclerView.smoothScrollToPosition(this.getAdapterPosition());
        }
    }
}
