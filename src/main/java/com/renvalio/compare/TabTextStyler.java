/*
 * Handles tab changes in GiftCardListFragment's TabLayout. Selecting a tab moves the fragment's
 * pager to the same index, saves a click analytics event keyed by the tab text, and restyles the
 * tab label. Unselecting a tab restyles its label back. Restyling finds the first TextView among
 * the tab view's direct children and posts a TypefaceRunnable to it, with style id 1 for selected
 * and 0 for unselected.
 */
package com.renvalio.compare;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class TabTextStyler implements TabLayout.OnTabSelectedListener {
    public final GiftCardListFragment host;

    public TabTextStyler(GiftCardListFragment host) {
        this.host = host;
    }

    @Override
    public void onTabUnselected(@NonNull TabLayout.Tab tab) {
        applyTabTextStyle(tab, 0);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            host.binding.pager.setCurrentItem(tab.getPosition());
            // String.valueOf turns a null tab text into the string "null", so an untitled tab
            // still gives a non-null siteId.
            String siteId =  String.valueOf(tab.getText());
            String pageName = PageName2.GIFTCARD_PAGE.getPage();
            String clientTimeStamp;
            try {
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                format.setLenient(true);
                clientTimeStamp = format.format(new Date());
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
                // On a formatting failure the click event is still saved, with an empty timestamp.
                clientTimeStamp = "";
            }
            String evenName = EventName.EVENT_NAME_CLICK.getType();
            String clickComponent = PageName.TAB.getPage();

            AnalyticsTracker.saveEvent( new CHEGEvents(siteId, pageName, clientTimeStamp, evenName, clickComponent));

        }
        if (tab != null) {
            // Styling runs after the event is saved and depends on the same null check.
            applyTabTextStyle(tab, 1);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // No-op
    }

    public void applyTabTextStyle(@NonNull TabLayout.Tab tab, int styleId) {
        TabLayout.TabView tabView = tab.view;
        // Find the first TextView among the tab view's children
        Iterator<View> children = androidx.core.view.ViewGroupKt.getChildren(tabView).iterator();
        View textView = null;
        while (children.hasNext()) {
            View child = children.next();
            if (child instanceof TextView) {
                textView = child;
                break;
            }
        }
        // If the tab has no TextView child, no style is applied.
        if (textView != null) {
            // post queues the runnable on the view's UI thread, so the typeface changes after the
            // current callback returns.
            textView.post(new TypefaceRunnable(styleId, 1, textView, textView.getContext()));
        }
    }
}
