package com.zenneto.nammametro.Activity;

import com.google.android.material.tabs.TabLayout;

public final class QrTicketsTabListener implements TabLayout.d{

    public final QrTicketsActivity activity;

    public QrTicketsTabListener(QrTicketsActivity qrTicketsActivity) {
        this.activity = qrTicketsActivity;
    }

    /**
     * Other tab events need no action.
     */
    @Override
    public void a() {
    }

    /**
     * Copies tab.d into currentTabPosition and moves the pager to that same page, so the two stay
     * in step.
     */
    @Override
    public void b(TabLayout.g tab) {
        QrTicketsActivity qrTicketsActivity = this.activity;
        int i = tab.d;
        qrTicketsActivity.currentTabPosition = i;
        qrTicketsActivity.binding.viewPager.setCurrentItem(i);
    }

    @Override
    public void c(TabLayout.g tab) {
    }
}
