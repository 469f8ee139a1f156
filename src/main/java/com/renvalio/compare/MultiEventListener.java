/*
 * Serves as a window-insets listener, a Bundle decoder for ExoPlayer objects and a tab
 * configurator, and also offers a codec scoring helper. Inset handling either sizes a view to the
 * status bar height or pads its bottom above the system bars. Decoding rebuilds either a
 * Timeline.Period or TrackSelectionParameters from a Bundle.
 */
package com.renvalio.compare;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * One object serves several callbacks. kind picks the branch in onApplyWindowInsets and fromBundle.
 */
public final class MultiEventListener implements com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.Bundleable>,
        TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener {
    public final int kind;
    
    public MultiEventListener(int kind) {
        this.kind = kind;
    }
    
    @Override // OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 4:
                // Kind 4 and the default branch behave alike: the view becomes a spacer exactly as
                // tall as the status bar, so a top inset of 63 px gives height 63.
                int topInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Layout params are reset only when the height changed, which avoids a new layout
                // pass on every repeated insets dispatch.
                if (layoutParams.height != topInset) {
                    layoutParams.height = topInset;
                    v.setLayoutParams(layoutParams);
                }
                // Insets are returned unconsumed, so dispatch to other views continues with the
                // same values.
                return windowInsets;
            case 5:
                int flag = com.payu.ui.view.fragments.olw.f.N;
                int bottomInset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
                // Padding is in pixels and keeps a 16 px gap above the system bars: a bottom inset
                // of 48 gives 64. Left, top and right padding are kept.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset + 16);
                return windowInsets;
            default:
                int defaultTopInset = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
                ViewGroup.LayoutParams defaultLayoutParams = v.getLayoutParams();
                if (defaultLayoutParams.height != defaultTopInset) {
                    defaultLayoutParams.height = defaultTopInset;
                    v.setLayoutParams(defaultLayoutParams);
                }
                return windowInsets;
        }
    }
    
    /**
     * Ranks a codec: names with the two prefixes score 1, the named raw decoder scores -1 while
     * Util.SDK_INT is below 26, and all others score 0.
     */
    public final int getScore(Object obj) {
        com.google.android.exoplayer2.mediacodec.MediaCodecInfo codecInfo = (com.google.android.exoplayer2.mediacodec.MediaCodecInfo) obj;
        String name = codecInfo.name;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        // Build.VERSION_CODES.O is 26, so at SDK 25 "OMX.MTK.AUDIO.DECODER.RAW" gets -1, while at
        // 26 and above it scores 0.
        return (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.O || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }
    
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final com.google.android.exoplayer2.Bundleable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Keys are the field numbers 0 to 4 written with intToStringMaxRadix. Absent keys
                // fall back to window index 0, an unset duration, position 0 and a non-placeholder
                // period.
                int windowIndex = bundle.getInt(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(0), 0);
                long duration = bundle.getLong(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(1), -9223372036854775807L);
                long position = bundle.getLong(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(2), 0L);
                boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(3));
                Bundle adBundle = bundle.getBundle(com.google.android.exoplayer2.util.Util.intToStringMaxRadix(4));
                com.google.android.exoplayer2.source.ads.AdPlaybackState adState = adBundle != null
                        ? com.google.android.exoplayer2.source.ads.AdPlaybackState.CREATOR.fromBundle(adBundle)
                        : com.google.android.exoplayer2.source.ads.AdPlaybackState.NONE;
                com.google.android.exoplayer2.Timeline.Period period = new com.google.android.exoplayer2.Timeline.Period();
                // uid and id are null because they are not read from the bundle.
                period.set(null, null, windowIndex, duration, position, adState, placeholder);
                return period;
            // Every kind other than 1, including 4 and 5, decodes TrackSelectionParameters here.
            default:
                com.google.android.exoplayer2.Bundleable.Creator<com.google.android.exoplayer2.trackselection.TrackSelectionOverride> creator =
                        com.google.android.exoplayer2.trackselection.TrackSelectionOverride.CREATOR;
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters empty = com.google.android.exoplayer2.trackselection.TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT;
                // Integer.toString(0, 36) is the key "0". A missing list leaves the overrides
                // empty, so the result equals DEFAULT_WITHOUT_CONTEXT.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                List<com.google.android.exoplayer2.trackselection.TrackSelectionOverride> overrides = new ArrayList<>();
                if (parcelableArrayList != null) {
                    overrides = com.google.android.exoplayer2.util.BundleableUtil.fromBundleList(creator, parcelableArrayList);
                }
                // Each override is kept under its track group.
                com.google.android.exoplayer2.trackselection.TrackSelectionParameters.Builder entries = empty.buildUpon();
                int index = 0;
                while (index < overrides.size()) {
                    com.google.android.exoplayer2.trackselection.TrackSelectionOverride override = overrides.get(index);
                    entries.addOverride(override);
                    index++;
                }
                return entries.build();
        }
    }
    
    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The tab is left as the mediator created it.
        int defaultIndex = BannerFragment2.NO_BANNER;
    }
}
