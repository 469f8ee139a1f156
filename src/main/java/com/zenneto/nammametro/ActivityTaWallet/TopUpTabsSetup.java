/*
 * Connects the top-up ViewPager and TabLayout on a WalletTopUP screen to a new WalletPagerAdapter
 * and selects the requested tab. It then adds the PageChangeListener, which reloads a tab when
 * that tab is selected.
 */
package com.zenneto.nammametro.ActivityTaWallet;


import com.zenneto.nammametro.R;

public final class TopUpTabsSetup implements Runnable{

    public final WalletTopUP activity;
    public final int tabIndex;

    public TopUpTabsSetup(WalletTopUP activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;
    }

    @Override
    public final void run() {
        activity.topUpPager = activity.findViewById(R.id.topup_list);
        activity.tabLayout = activity.findViewById(R.id.tabs);
        activity.tabAdapter = new WalletPagerAdapter(activity.getSupportFragmentManager());
        activity.topUpPager.setAdapter(activity.tabAdapter);
        activity.tabLayout.setupWithViewPager(activity.topUpPager);
        // Only indexes 0 to 2 are applied; any other value leaves the pager on its default first
        // page.
        if (tabIndex >= 0 && tabIndex < 3) {
            activity.topUpPager.setCurrentItem(tabIndex);
        }
        // refresh the fragment of the selected page
        activity.topUpPager.addOnPageChangeListener(new PageChangeListener());
    }
}
