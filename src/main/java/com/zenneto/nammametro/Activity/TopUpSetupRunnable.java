/*
 * Wires up TopUpScreen's tabs: finds the pager and tab layout, creates a TicketPagerAdapter on the
 * fragment manager, keeps pager and adapter in static fields, links the tabs to the pager and adds
 * TopUpPageChangeListener.
 */
package com.zenneto.nammametro.Activity;


import com.zenneto.nammametro.R;

public final class TopUpSetupRunnable implements Runnable {
    public final TopUpScreen screen;

    public TopUpSetupRunnable(TopUpScreen topUpScreen) {
        this.screen = topUpScreen;
    }

    @Override
    public final void run() {
        // Must run after the screen's layout is set, otherwise findViewById returns null.
        TopUpScreen.topUpPager = this.screen.findViewById(R.id.topup_list);
        this.screen.tabLayout = this.screen.findViewById(R.id.tabs);
        // Stored statically because TopUpPageChangeListener reads TopUpScreen.topUpAdapter on
        // every page selection.
        TopUpScreen.topUpAdapter = new com.zenneto.nammametro.Adapters.TicketPagerAdapter(this.screen.getSupportFragmentManager());
        TopUpScreen.topUpPager.setAdapter(TopUpScreen.topUpAdapter);
        this.screen.tabLayout.setupWithViewPager(TopUpScreen.topUpPager);
        TopUpScreen.topUpPager.addOnPageChangeListener(new TopUpPageChangeListener());
    }
}
