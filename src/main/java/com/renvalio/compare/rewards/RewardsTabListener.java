package com.renvalio.compare.rewards;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import com.renvalio.compare.EventName;
import com.renvalio.compare.PageName;
import com.renvalio.compare.AnalyticsTracker;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

/**
 * Tab callbacks. onTabSelected moves the pager, logs a click and applies style 1 (Typeface.BOLD);
 * onTabUnselected applies style 0 (Typeface.NORMAL).
 */
public final class RewardsTabListener implements TabLayout.OnTabSelectedListener {
    public final MyRewardsFragment fragment;

    public RewardsTabListener(MyRewardsFragment myRewardsFragment) {
        this.fragment = myRewardsFragment;
    }

    // Applies the given typeface style to the first TextView inside the tab's view.
    public final void styleTabText(TabLayout.Tab tab, int style) {
        Object obj;
        TextView textView;
        TabLayout.TabView tabView = tab.view;
        Iterator<View> it = ViewGroupKt.getChildren(tabView).iterator();
        // Walks the children in order and stops at the first TextView. If none is found, obj stays
        // null and nothing is posted.
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((View) obj) instanceof TextView) {
                break;
            }
        }
        if (obj instanceof TextView) {
            textView = (TextView) obj;
        } else {
            textView = null;
        }
        if (textView != null) {
            MyRewardsFragment myRewardsFragment = this.fragment;
            // Posted rather than applied directly, so the change runs on the view's UI-thread
            // queue.
            textView.post(new TypefaceUpdater(textView, myRewardsFragment, style));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String timestamp;
        if (tab != null) {
            this.fragment.binding.pager.setCurrentItem(tab.getPosition());
            // String.valueOf turns a null tab text into the text "null".
            String tabText = String.valueOf(tab.getText());
            String page = PageName.MY_REWARDS_PAGE.getPage();
            try {
                // Built per event because SimpleDateFormat is not thread-safe. Locale.ENGLISH
                // keeps the digits ASCII; the output has milliseconds and no zone offset.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                simpleDateFormat.setLenient(true);
                timestamp = simpleDateFormat.format(new Date());
            } catch (Exception e) {
                // The event is still saved, just with an empty timestamp.
                Log.e("Exception", String.valueOf(e));
                timestamp = "";
            }
            // Records the tab click as an analytics event.
            CHEGEvents event = new CHEGEvents(tabText, page, timestamp, EventName.EVENT_NAME_CLICK.getType(), PageName.TAB.getPage());
            AnalyticsTracker.saveEvent(event);
        }
        // Only onTabSelected guards against a null tab. onTabUnselected passes its tab straight to
        // styleTabText, which dereferences it, so it needs a non-null tab.
        if (tab != null) {
            styleTabText(tab, 1);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        styleTabText(tab, 0);
    }
}
