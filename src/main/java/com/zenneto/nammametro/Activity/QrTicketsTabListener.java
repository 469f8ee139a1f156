/*
 * Keeps QrTicketsActivity's view pager and currentTabPosition in step with the tab layout:
 * selecting a tab stores its position and moves the pager to it, while reselect and unselect are
 * ignored.
 */
package com.zenneto.nammametro.Activity;

import com.google.android.material.tabs.TabLayout;

public final class QrTicketsTabListener implements TabLayout.OnTabSelectedListener {

    public final QrTicketsActivity activity;

    public QrTicketsTabListener(QrTicketsActivity qrTicketsActivity) {
        this.activity = qrTicketsActivity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        QrTicketsActivity qrTicketsActivity = this.activity;
        int i = tab.getPosition();
        // The position is stored first, then the pager is moved to the same index, so tab index
        // and page index must match.
        qrTicketsActivity.currentTabPosition = i;
        qrTicketsActivity.binding.viewPager.setCurrentItem(i);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
