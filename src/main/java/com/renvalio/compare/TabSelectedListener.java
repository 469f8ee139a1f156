/*
 * Drives an OfferPagerFragment's pager from its TabLayout and records each tab selection as a
 * click event. On selection it moves the pager to the tab's position and saves a CHEGEvents row
 * stamped with the current time through AnalyticsTracker.saveEvent. It then restyles the tab's
 * text with style 1, while unselection restyles it with 0. Reselection does nothing.
 */
package com.renvalio.compare;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final OfferPagerFragment fragment;

    public TabSelectedListener(OfferPagerFragment offerPagerFragment) {
        this.fragment = offerPagerFragment;
    }

    /**
     * Finds the first TextView among the tab view's direct children and posts a
     * ResultDialogRunnable for it, so the work runs from the view's message queue after this
     * callback returns. If no child is a TextView, nothing happens.
     */
    public final void focusTabText(TabLayout.Tab tab, int textStyle) {
        Iterator it = androidx.core.view.ViewGroupKt.getChildren(tab.view).iterator();
        Object match = null;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (((View) next) instanceof TextView) {
                match = next;
                break;
            }
        }
        View view = (View) match;
        if (view != null) {
            ((TextView) view).post(new com.zenneto.nammametro.Activity.ResultDialogRunnable(textStyle, 2, view, this.fragment));
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        focusTabText(tab, 0);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            this.fragment.binding.pager.setCurrentItem(tab.getPosition());
            CharSequence charSequence = tab.getText();
            String page = PageName2.STORE_PAGE.getPage();
            // If formatting fails, the event is still saved, with an empty date.
            String date = "";
            try {
                // Local time in the default time zone, to the millisecond.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                simpleDateFormat.setLenient(true);
                String format = simpleDateFormat.format(new Date());
                date = format;
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
            }
            // The tab's text becomes the event id. String.valueOf turns a tab with no text into
            // the literal "null".
            AnalyticsTracker.saveEvent(new CHEGEvents(String.valueOf(charSequence), page, date, EventName.EVENT_NAME_CLICK.getType(), PageName.TAB.getPage()));
        }
        if (tab != null) {
            // Style 1 is passed for the selected tab and 0 for an unselected one; how each value
            // is applied is up to the posted runnable.
            focusTabText(tab, 1);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
