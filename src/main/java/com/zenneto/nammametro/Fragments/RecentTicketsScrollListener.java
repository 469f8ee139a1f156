/*
 * On every scroll callback, passes the owning RecentTicketsFragment's layoutManager to its
 * reportTicketListState, ignoring the scroll deltas.
 */
package com.zenneto.nammametro.Fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecentTicketsScrollListener extends RecyclerView.OnScrollListener {
    public final RecentTicketsFragment owner;

    public RecentTicketsScrollListener(RecentTicketsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        owner.reportTicketListState(owner.layoutManager);
    }
}
