package com.renvalio.compare;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * One object serves several callbacks. kind picks the branch in a and c.
 */
public final class MultiEventListener implements com.google.android.exoplayer2.g.a, TabLayoutMediator.TabConfigurationStrategy,
        OnApplyWindowInsetsListener, com.google.android.exoplayer2.mediacodec.r.f {
    public final int kind;
    
    public MultiEventListener(int kind) {
        this.kind = kind;
    }
    
    @Override // OnApplyWindowInsetsListener
    public final WindowInsetsCompat a(View v, WindowInsetsCompat windowInsets) {
        switch (this.kind) {
            case 4:
                int topInset = windowInsets.a(1).b;
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // Layout params are set only on change, which avoids a new layout request on every
                // insets pass.
                if (layoutParams.height != topInset) {
                    layoutParams.height = topInset;
                    v.setLayoutParams(layoutParams);
                }
                return windowInsets;
            case 5:
                int flag = com.payu.ui.view.fragments.olw.f.N;
                int bottomInset = windowInsets.a(7).d;
                // Adds 16 pixels under the bottom inset, so an inset of 48 gives 64. The other
                // paddings are kept.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), bottomInset + 16);
                return windowInsets;
            default:
                int defaultTopInset = windowInsets.a(1).b;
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
     * e0.a_4 is below 26, and all others score 0.
     */
    @Override // com.google.android.exoplayer2.mediacodec.r.f
    public final int b(Object obj) {
        com.google.android.exoplayer2.mediacodec.n codecInfo = (com.google.android.exoplayer2.mediacodec.n) obj;
        Pattern pattern = com.google.android.exoplayer2.mediacodec.r.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        }
        return (com.google.android.exoplayer2.util.e0.a_4 >= 26 || !name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? 0 : -1;
    }
    
    @Override // com.google.android.exoplayer2.g.a
    public final com.google.android.exoplayer2.g c(Bundle bundle) {
        switch (this.kind) {
            case 1:
                // Each field has its own index key. Missing fields fall back to the defaults given
                // here.
                int windowIndex = bundle.getInt(com.google.android.exoplayer2.w1.b.e(0), 0);
                long duration = bundle.getLong(com.google.android.exoplayer2.w1.b.e(1), -9223372036854775807L);
                long position = bundle.getLong(com.google.android.exoplayer2.w1.b.e(2), 0L);
                boolean placeholder = bundle.getBoolean(com.google.android.exoplayer2.w1.b.e(3));
                Bundle adBundle = bundle.getBundle(com.google.android.exoplayer2.w1.b.e(4));
                // A missing ad bundle is not an error; a fixed default ad state is used instead.
                com.google.android.exoplayer2.source.ads.a adState = adBundle != null
                        ? (com.google.android.exoplayer2.source.ads.a) com.google.android.exoplayer2.source.ads.a.i.c(adBundle)
                        : com.google.android.exoplayer2.source.ads.a.g;
                com.google.android.exoplayer2.w1.b period = new com.google.android.exoplayer2.w1.b();
                period.f(null, null, windowIndex, duration, position, adState, placeholder);
                return period;
            default:
                com.google.android.exoplayer2.x1 creator = ((com.google.android.exoplayer2.trackselection.j.a) null).c;
                com.google.android.exoplayer2.trackselection.j empty = com.google.android.exoplayer2.trackselection.j.b;
                // The key is "0", since 0 in base 36 is "0". A missing list leaves overrides
                // empty.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                com.google.common.collect.v.b emptyIterator = com.google.common.collect.v.b;
                com.google.common.collect.q0 overrides = com.google.common.collect.q0.e;
                if (parcelableArrayList != null) {
                    overrides = com.google.android.exoplayer2.util.b.a(creator, parcelableArrayList);
                }
                // Each key and override are packed as a pair at 2i and 2i+1. For example, the
                // fifth override needs 10 slots, more than 8, so the array grows first.
                Object[] entries = new Object[8];
                int index = 0;
                int size = 0;
                while (index < overrides.d) {
                    com.google.android.exoplayer2.trackselection.j.a override = (com.google.android.exoplayer2.trackselection.j.a) overrides.get(index);
                    com.google.android.exoplayer2.source.s0 key = override.a;
                    int newSize = size + 1;
                    int capacity = newSize * 2;
                    if (capacity > entries.length) {
                        entries = Arrays.copyOf(entries, com.google.common.collect.t.b.a(entries.length, capacity));
                    }
                    com.google.common.collect.h.a(key, override);
                    int offset = size * 2;
                    entries[offset] = key;
                    entries[offset + 1] = override;
                    index++;
                    size = newSize;
                }
                // Only the first size pairs of entries are used.
                return new com.google.android.exoplayer2.trackselection.j(com.google.common.collect.r0.h(size, entries));
        }
    }
    
    @Override // TabLayoutMediator.TabConfigurationStrategy
    public final void d(TabLayout.Tab tab, int i) {
        int defaultIndex = BannerFragment2.DEFAULT_INDEX;
    }
}
