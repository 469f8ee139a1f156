/* Stand-in for the payment gateway SDK's network watcher (billing SDK, not served): the members its callers use. */
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class NetworkManager {
    private static BroadcastReceiver receiver;

    /** Listens for connectivity changes until the connection is back. */
    public static void registerReceiver(Context context) {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
