/*
 * On every scroll callback, re-publishes the owning RecentPassesFragment's first-visible-row state
 * through its publishPassCount, ignoring the scroll deltas.
 */
package com.zenneto.nammametro.Fragments;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class RecentPassesScrollListener extends RecyclerView.OnScrollListener {
    public final RecentPassesFragment owner;

    public RecentPassesScrollListener(RecentPassesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

        owner.publishPassCount(owner.layoutManager);
    }
}
