/*
 * Toggles a rewards list between expanded and collapsed. A shared flag is flipped and copied into
 * the RewardsAdapter, the list is redrawn, and HomeScreen's arrow icon is rotated to match.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;
import android.widget.TextView;

public final class ExpandToggleListener implements View.OnClickListener {

    public final com.zenneto.nammametro.Activity.HomeScreen homeScreen;
    public final boolean[] expandedState;
    public final com.zenneto.nammametro.Adapters.RewardsAdapter listAdapter;

    public ExpandToggleListener(HomeScreen homeScreen, boolean[] expandedState, com.zenneto.nammametro.Adapters.RewardsAdapter listAdapter) {
        this.homeScreen = homeScreen;
        this.expandedState = expandedState;
        this.listAdapter = listAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeScreen homeScreen = this.homeScreen;
        boolean[] expanded = this.expandedState;
        com.zenneto.nammametro.Adapters.RewardsAdapter rewardsAdapter = this.listAdapter;
        TextView userNameView = HomeScreen.userNameView;
        homeScreen.getClass();
        // expandedState is a one-element array held by reference, so the caller also sees the
        // flipped value in element 0.
        boolean isExpanded = !expanded[0];
        expanded[0] = isExpanded;
        rewardsAdapter.expanded = isExpanded;
        rewardsAdapter.notifyDataSetChanged();
        // Rotates to 180 degrees when expanded and back to 0 when collapsed, over 300 ms. The
        // rotation is absolute, so repeated clicks don't add up.
        homeScreen.collapseExpandImageView.animate().rotation(expanded[0] ? 180.0f : 0.0f).setDuration(300L).start();
    }
}
