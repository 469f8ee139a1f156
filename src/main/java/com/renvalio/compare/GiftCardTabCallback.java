/*
 * Bundles several unrelated callbacks behind one stored target. It passes media metadata to player
 * listeners, forwards an activity launch with its request code, and builds a custom icon-and-name
 * view for each gift-card category tab.
 */
package com.renvalio.compare;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.renvalio.compare.network.model.giftcard.CHEGTopGiftCards;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.payu.otpparser.FragCallback;

import java.util.ArrayList;

/**
 * target's type depends on the callback used: MediaMetadata for invoke, d0 for onFragCallback,
 * and GiftCardListFragment for onConfigureTab. Any other pairing throws ClassCastException.
 */
public final class GiftCardTabCallback implements TabLayoutMediator.TabConfigurationStrategy, ListenerSet.Event,
        com.google.android.exoplayer2.source.rtsp.c.a, FragCallback {
    public final Object target;
    
    public GiftCardTabCallback(Object obj) {
        this.target = obj;
    }
    
    @Override // ListenerSet.Event
    public final void invoke(Object obj) {
        // ListenerSet calls this once per registered listener, so every Player.Listener receives
        // the same stored metadata.
        MediaMetadata value = (MediaMetadata) this.target;
        Player.Listener listener = (Player.Listener) obj;
        listener.onMediaMetadataChanged(value);
    }
    
    @Override // com.payu.otpparser.FragCallback
    public final void onFragCallback(Intent intent, int requestCode) {
        com.payu.custombrowser.d0 browserFragment = (com.payu.custombrowser.d0) this.target;
        int snoozeImageDownloadTimeout = com.payu.custombrowser.d0.snoozeImageDownloadTimeout;
        // The intent and request code pass unchanged to the target's startActivityForResult.
        browserFragment.startActivityForResult(intent, requestCode);
    }
    
    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        GiftCardListFragment fragment = (GiftCardListFragment) this.target;
        int defaultValue = GiftCardListFragment.DEFAULT_VALUE;
        // Inflating with a null parent keeps the layout's views but drops its root layout
        // parameters.
        View customView = LayoutInflater.from(fragment.getContext()).inflate(LayoutIds.cheg_include_custom_giftcard_tab, null);
        TextView categoryName = (TextView) customView.findViewById(ViewIds.category_name);
        ArrayList<CHEGTopGiftCards> topGiftCards = fragment.topGiftCards;
        // position indexes topGiftCards directly, so the mediator's tab count must match that
        // list's size or get throws IndexOutOfBoundsException.
        categoryName.setText(((CHEGTopGiftCards) topGiftCards.get(position)).getCategoryName());
        ImageView categoryImage = (ImageView) customView.findViewById(ViewIds.category_image);
        // Binding Glide to the fragment cancels the logo load when the fragment stops or is
        // destroyed.
        RequestManager requestManager = Glide.with(fragment);
        ArrayList<CHEGTopGiftCards> giftCards = fragment.topGiftCards;
        requestManager.load(((CHEGTopGiftCards) giftCards.get(position)).getCategoryCircularLogo()).into(categoryImage);
        // The custom view replaces the tab's default content; setCustomView also refreshes the tab's view.
        tab.setCustomView(customView);
    }
}
