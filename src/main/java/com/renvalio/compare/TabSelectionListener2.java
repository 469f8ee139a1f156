/*
 * Keeps HomeFragment's deal tabs, side-bar pager and analytics in step. Selecting a tab moves the
 * pager to the same index, saves a click event for the deal at that index and bolds the tab text.
 */
package com.renvalio.compare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.home.CHEGDeal;
import com.renvalio.compare.utils.UiUtils;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class TabSelectionListener2 implements TabLayout.OnTabSelectedListener {
    public final HomeFragment host;

    public TabSelectionListener2(HomeFragment host) {
        this.host = host;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // Tab positions must line up one-to-one with the pager pages and with host.getDeals();
            // a tab index past the end of the deals list makes get throw
            // IndexOutOfBoundsException.
            this.host.binding.sideBarInclude.viewPager.setCurrentItem(tab.getPosition());
            ArrayList<CHEGDeal> deals = this.host.getDeals();
            String dealId = String.valueOf(deals.get(tab.getPosition()).getId());
            String page = PageName2.HOME_PAGE.getPage();
            String timeStamp;
            try {
                // The timestamp is local time in the device's default time zone, with milliseconds
                // and no zone offset, and it uses English digits whatever the user's locale.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                format.setLenient(true);
                timeStamp = format.format(new Date());
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
                timeStamp = "";
            }
            String eventType = EventName.EVENT_NAME_CLICK.getType();
            String subPage = PageName.BEST_DEAL_CATEGORIES.getPage();
            AnalyticsTracker.saveEvent(new CHEGEvents(dealId, page, timeStamp, eventType, subPage));
        }
        if (tab != null) {
            Context context = this.host.getContext();
            // getContext is null once the fragment is detached, and the style change is then
            // skipped.
            if (context != null) {
                UiUtils.applyTabTextStyle(context, tab, Typeface.BOLD);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // onTabUnselected restores Typeface.NORMAL, and onTabSelected applies Typeface.BOLD.
        Context context = this.host.getContext();
        if (context != null) {
            UiUtils.applyTabTextStyle(context, tab, Typeface.NORMAL);
        }
    }
}
