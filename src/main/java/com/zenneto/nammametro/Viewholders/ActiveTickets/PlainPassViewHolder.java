package com.zenneto.nammametro.Viewholders.ActiveTickets;

import androidx.recyclerview.widget.RecyclerView;

import com.zenneto.nammametro.databinding.UnusedPassItemBinding;

/**
 * Only holds the unused-pass binding and has no bind method of its own. The pass adapter returns
 * it for type-4 rows.
 */
public final class PlainPassViewHolder extends RecyclerView.ViewHolder {
    public final UnusedPassItemBinding binding;

    public PlainPassViewHolder(UnusedPassItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
