/*
 * On every scroll callback, re-publishes the owning OtherTicketsFragment's first-visible-row state
 * through its publishTicketCount, ignoring the scroll deltas.
 */
package com.zenneto.nammametro.Fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class OtherTicketsScrollListener extends RecyclerView.OnScrollListener {
    public final OtherTicketsFragment owner;

    public OtherTicketsScrollListener(OtherTicketsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        owner.publishTicketCount(owner.layoutManager);
    }
}
