/*
 * One object serves as a tab configuration strategy, an ExoPlayer listener event and a scroll
 * listener. type picks the tab behaviour and target is cast to whatever that behaviour needs. With
 * type 0, each tab gets a custom view showing a StoreListFragment2 category's name and logo; any
 * other type labels the first two MyRewardsFragment tabs from string resources. Scroll changes are
 * passed to ViewToolTip.a, and invoke does nothing.
 */
package com.renvalio.compare;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.renvalio.compare.rewards.MyRewardsFragment;
import com.google.android.material.tabs.TabLayout;
import com.payu.ui.model.widgets.ViewToolTip;


public final class TabConfigListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy,
        com.google.android.exoplayer2.util.ListenerSet.Event,
        NestedScrollView.OnScrollChangeListener {
    public final int type;
    /**
     * target's runtime class must match the use: StoreListFragment2 for tabs of type 0,
     * MyRewardsFragment for other tab types, ViewToolTip for scrolling. A mismatch throws
     * ClassCastException at the cast.
     */
    public final Object target;

    public TabConfigListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void invoke(Object object1) {
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        ViewToolTip.a((ViewToolTip) target, nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int type = this.type;
        String text = null;
        switch (type) {
            case 0: {
                StoreListFragment2 fragment = (StoreListFragment2) target;
                // The view is inflated with no parent, so it gets no layout params from a
                // container; the tab takes it as its custom view below.
                View view = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.cheg_include_custom_giftcard_tab, null);
                TextView textView = view.findViewById(ViewIds.category_name);
                // position indexes categoryTabs directly, so the list needs an entry for every tab
                // position.
                textView.setText(fragment.categoryTabs.get(position).getCategoryName());
                ImageView imageView = view.findViewById(ViewIds.category_image);
                com.bumptech.glide.Glide.with(fragment).load(fragment.categoryTabs.get(position).getCategoryCircularLogo()).into(imageView);
                tab.setCustomView(view);
                // Requesting layout makes the tab view measure itself again around the new custom
                // view.
                TabLayout.TabView listener = tab.view;
                if (listener != null) {
                    listener.requestLayout();
                }
                return;
            }
            default: {
                MyRewardsFragment fragment = (MyRewardsFragment) target;
                // Position 0 gets the rewards label and position 1 the transactions label; any
                // other position returns without touching the tab.
                if (position != 0) {
                    if (position != 1) {
                        return;
                    }
                    Context context = fragment.getContext();
                    // With no context, for example while the fragment is detached, text stays null
                    // and setText(null) clears the label.
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            text = resources.getString(StringResourceIds.cheg_transactions);
                        }
                    }
                } else {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Resources resources = context.getResources();
                        if (resources != null) {
                            text = resources.getString(StringResourceIds.rewards);
                        }
                    }
                }
                tab.setText(text);
                return;
            }
        }
    }
}
