/*
 * Builds the card top-up status tabs: creates a TicketPagerAdapter on the activity's fragment
 * manager, stores it in the static CardTopUpStatus.pagerAdapter, attaches it to the view pager,
 * links the tab layout and registers CardPageChangeListener.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.databinding.ViewPagerTabsBinding;

public final class CardTopUpStatusRunnable implements Runnable {
    public final CardTopUpStatus status;

    public CardTopUpStatusRunnable(CardTopUpStatus cardTopUpStatus) {
        this.status = cardTopUpStatus;
    }

    @Override
    public final void run() {
        // The static field has to be assigned here because CardPageChangeListener reads it on
        // every page selection.
        com.zenneto.nammametro.Adapters.TicketPagerAdapter adapter = CardTopUpStatus.pagerAdapter = new com.zenneto.nammametro.Adapters.TicketPagerAdapter(status.getSupportFragmentManager());
        status.binding.viewPager.setAdapter(adapter);
        ViewPagerTabsBinding binding = status.binding;
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Added after the adapter is in place, so selections always find an adapter.
        status.binding.viewPager.addOnPageChangeListener(new CardPageChangeListener());
    }
}
