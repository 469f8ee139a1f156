/*
 * Keeps a store-list ViewPager in step with its TabLayout and records a click analytics event for
 * each selected tab. It also makes the selected tab's label bold and sets the label of the tab
 * just left back to normal.
 */
package com.renvalio.compare;

import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.google.android.material.tabs.TabLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public final class TabSelectionListener3 implements TabLayout.OnTabSelectedListener {
    public final StoreListFragment2 fragment;
    
    public TabSelectionListener3(StoreListFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
    
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.binding.viewPager.setCurrentItem(tab.getPosition());
            // String.valueOf turns a tab without text into the string "null" in the event.
            String tabName = String.valueOf(tab.getText());
            String page = PageName2.STORE_PAGE.getPage();
            String timeStamp;
            try {
                Locale locale = Locale.ENGLISH;
                // Timestamps follow yyyy-MM-dd'T'HH:mm:ss.SSS in English locale. If formatting
                // throws, the error is logged and the event still goes out with an empty time.
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
                format.setLenient(true);
                timeStamp = format.format(new Date());
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
                timeStamp = "";
            }
            String type = EventName.EVENT_NAME_CLICK.getType();
            String section = PageName.TAB.getPage();
            AnalyticsTracker.saveEvent(new CHEGEvents(tabName, page, timeStamp, type, section));
        }
        if (tab != null) {
            applyTypeface(tab, Typeface.BOLD);
        }
    }
    
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Unlike onTabSelected, there is no null check here, so tab must be non-null.
        applyTypeface(tab, Typeface.NORMAL);
    }
    
    public final void applyTypeface(TabLayout.Tab tab, int style) {
        TabLayout.TabView tabView = tab.view;
        // Only direct children of the tab view are searched, and the first TextView found is used;
        // if there is none, nothing changes.
        Iterator<View> iterator = androidx.core.view.ViewGroupKt.getChildren(tabView).iterator();
        // find the first TextView inside the tab view
        Object child;
        do {
            if (!iterator.hasNext()) {
                child = null;
                break;
            }
            child = iterator.next();
        } while (!((View) child instanceof TextView));
        View view = (View) child;
        if (view != null) {
            StoreListFragment2 fragment = this.fragment;
            ((TextView) view).post(new TypefaceRunnable(style, 0, view, fragment));
        }
    }
}
