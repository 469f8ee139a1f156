/*
 * Serves as a tab configuration strategy, an activity result callback and a bundle reader from
 * com.google.android.exoplayer2, with the kind fixed at construction choosing what c builds. Kinds
 * 3 and 4 read specific keyed values from the Bundle, using defaults for absent keys, and pass
 * them to constructors. Every other kind hands the whole Bundle to a builder. The activity result
 * path reads the request_code extra only when both the result intent and its extras are non-null.
 */
package com.renvalio.compare;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class CallbackDispatcher2 implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback,
        com.google.android.exoplayer2.g.a {

    /**
     * 3 and 4 select their own branches in c; any other value, including 0, falls to the default
     * branch.
     */
    public final int kind;

    public CallbackDispatcher2(int i) {
        this.kind = i;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {

        int i2 = HomeFragment.INITIAL_VALUE;

    }

    @Override
    public void onActivityResult(Object obj) {

        ActivityResult activityResult = (ActivityResult) obj;
        Intent data = activityResult.b;
        if (data != null) {
            BaseBundle extras = data.getExtras();
            if (extras != null) {
                extras.getInt("request_code");
            }
        }

    }

    @Override
    public com.google.android.exoplayer2.g c(Bundle bundle) {

        com.google.android.exoplayer2.g parametersReader;

        switch (kind) {

            case 3: {
                com.google.android.exoplayer2.u0.b.a builder = new com.google.android.exoplayer2.u0.b.a();
                // A missing key reads as 0, and the result of j3 >= 0 is passed to util.a.b before
                // the value is stored.
                long j3 = bundle.getLong(((com.google.android.exoplayer2.u0.b) null).a(0), 0L);
                com.google.android.exoplayer2.util.a.b(j3 >= 0);
                builder.a = j3;

                // Long.MIN_VALUE is the default for a missing key. The check accepts exactly that
                // value or any non-negative one, so -5 fails while 0 or Long.MIN_VALUE pass.
                long j4 = bundle.getLong(((com.google.android.exoplayer2.u0.b) null).a(1), Long.MIN_VALUE);

                com.google.android.exoplayer2.util.a.b(j4 == Long.MIN_VALUE || j4 >= 0);
                builder.b = j4;
                // All three flags default to false when their keys are absent.
                builder.c = bundle.getBoolean(((com.google.android.exoplayer2.u0.b) null).a(2), false);
                builder.d = bundle.getBoolean(((com.google.android.exoplayer2.u0.b) null).a(3), false);
                builder.e = bundle.getBoolean(((com.google.android.exoplayer2.u0.b) null).a(4), false);

                parametersReader = new com.google.android.exoplayer2.u0.c(builder);

                break;
            }

            case 4: {
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a.b(1));
                com.google.android.exoplayer2.source.ads.a.a_2[] adGroups;
                // An absent list gives an empty array rather than null, so the constructor always
                // receives an array.
                if (parcelableArrayList == null) {
                    adGroups = new com.google.android.exoplayer2.source.ads.a.a_2[0];
                } else {
                    adGroups = new com.google.android.exoplayer2.source.ads.a.a_2[parcelableArrayList.size()];
                    for (int i = 0; i < parcelableArrayList.size(); i++) {
                        // Each list element must be a Bundle; any other Parcelable type throws
                        // ClassCastException here.
                        adGroups[i] = (com.google.android.exoplayer2.source.ads.a.a_2) com.google.android.exoplayer2.source.ads.a.a_2.h.c((Bundle) parcelableArrayList.get(i));
                    }
                }

                // Missing keys read as 0 and -9223372036854775807 for the two longs, and getInt
                // returns 0 for a missing key.
                long j = bundle.getLong(com.google.android.exoplayer2.source.ads.a.b(2), 0L);
                long j2 = bundle.getLong(com.google.android.exoplayer2.source.ads.a.b(3), -9223372036854775807L);
                int i2 = bundle.getInt(com.google.android.exoplayer2.source.ads.a.b(4));

                parametersReader = new com.google.android.exoplayer2.source.ads.a(null, adGroups, j, j2, i2);

                break;
            }

            default: {
                com.google.android.exoplayer2.trackselection.d.c cVar = com.google.android.exoplayer2.trackselection.d.c.M;
                com.google.android.exoplayer2.trackselection.d.d_2 parametersBuilder = new com.google.android.exoplayer2.trackselection.d.d_2(bundle);
                parametersReader = new com.google.android.exoplayer2.trackselection.d.c(parametersBuilder);

            }

        }

        return parametersReader;

    }

}
