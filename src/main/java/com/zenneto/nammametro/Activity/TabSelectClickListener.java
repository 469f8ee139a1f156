/*
 * For QrTicketsActivity, re-applies the stored selectedTab when a tab view is clicked and
 * AppUtils.shouldHandleClick accepts its id, mirroring QrPassTabClickListener on the pass screen.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import com.zenneto.nammametro.Utils.AppUtils;

public final class TabSelectClickListener implements View.OnClickListener{

    public final QrTicketsActivity activity;

    public TabSelectClickListener(QrTicketsActivity qrTicketsActivity) {
        this.activity = qrTicketsActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.shouldHandleClick(v.getId())) {
            QrTicketsActivity qrTicketsActivity = this.activity;
            // The stored field is used, not the clicked view, so the tab shown is whatever
            // selectedTab holds at click time.
            qrTicketsActivity.selectTab(qrTicketsActivity.selectedTab);
        }
    }
}
