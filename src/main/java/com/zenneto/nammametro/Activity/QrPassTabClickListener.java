/*
 * On a tab click in QrPassActivity, re-applies the activity's stored selectedTab, but only when
 * AppUtils.shouldHandleClick accepts the clicked view's id.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;

import com.zenneto.nammametro.Utils.AppUtils;

public final class QrPassTabClickListener implements View.OnClickListener{

    public final QrPassActivity activity;

    public QrPassTabClickListener(QrPassActivity qrPassActivity) {
        this.activity = qrPassActivity;
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.shouldHandleClick(v.getId())) {
            QrPassActivity qrPassActivity = this.activity;
            // The stored field is used, not the clicked view, so the tab shown is whichever
            // selectedTab holds at click time.
            qrPassActivity.selectTab(qrPassActivity.selectedTab);
        }
    }

}
