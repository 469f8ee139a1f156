/*
 * On every scroll of the tickets list, asks its ActiveTicketsFragment to report scroll status
 * using that fragment's current layout manager.
 */
package com.zenneto.nammametro.Fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class TicketListScrollListener extends RecyclerView.OnScrollListener {
    public final ActiveTicketsFragment fragment;

    public TicketListScrollListener(ActiveTicketsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        fragment.updateTabStatus(fragment.layoutManager);
    }
}
