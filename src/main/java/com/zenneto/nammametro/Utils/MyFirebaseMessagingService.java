/*
 * Hands each received push message to a MultiTaskRunnable, with the argument 1, on the main
 * thread. It also saves every new push token in user preferences.
 */
package com.zenneto.nammametro.Utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import com.zenneto.nammametro.ActivityTaWallet.MultiTaskRunnable;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    @SuppressLint("UnspecifiedImmutableFlag")
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage)
    {
        try {
            final Handler handler = new Handler(Looper.getMainLooper());
            // Posting moves message handling from the messaging service's thread onto the main
            // looper. Exceptions from creating or posting the task are ignored.
            handler.post(new MultiTaskRunnable(this, 1, remoteMessage));
        } catch(Exception e) { }
    }

    @Override
    public final void onNewToken(String token)
    {
        UserPreferences prefManager = ApplicationClass.prefManager;
        // Stored under "firebase_token", replacing any earlier token.
        prefManager.editor.putString("firebase_token", token);
        prefManager.editor.commit();
    }
}
