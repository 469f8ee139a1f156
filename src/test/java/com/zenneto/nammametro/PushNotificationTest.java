/*
 * Exercises the push path under Robolectric. A new Firebase token is stored in the session
 * preferences. A RemoteMessage built from a Bundle is handed to the messaging service, and the
 * notification it posts is read back from the shadow NotificationManager. The tap intent that
 * notification carries is then started by hand through Servers.open, so each hop (splash, home,
 * target screen) can be checked in turn. Each test first points the app at the local servers and
 * clears the tap guard's memory, because both are static and outlive a single test.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.MetroMap;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notifications: the token is kept, a message becomes a notification that opens the app where it says, once. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /** A message as Firebase delivers it: notification title and body, data, message id. */
    static RemoteMessage message(String messageId, String... data) {
        // Keys and values alternate in data, so ("id", "7", "type", "url") adds two entries; an
        // odd count reads past the end of the array and throws.
        Bundle bundle = new Bundle();
        // The message id travels onto the tap intent, where the test checks it to follow this one
        // message through.
        bundle.putString("google.message_id", messageId);
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Service update");
        bundle.putString("gcm.n.body", "Trains run every 5 minutes today.");
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        return new RemoteMessage(bundle);
    }

    /** Delivers the message to the service and returns the notification it posts under the id. */
    static Notification deliver(RemoteMessage message, int id) {
        // A fresh service for each delivery; setupService runs its onCreate before the message
        // arrives.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(message);
        // Idling the main looper lets any work the service posted there run before the
        // notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow returns null when nothing was posted under this id, so the id passed in must
        // match the one in the message's data.
        return shadowOf(manager).getNotification(id);
    }

    @Test
    public void notificationOpensTheAppOnTheScreenItNamesOnlyOnce() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-96-1");
        // The token must be in the preferences under firebase_token as soon as onNewToken returns.
        assertEquals("token-96-1", ApplicationClass.sessionManager.prefs.getString("firebase_token", null));

        Notification notification = deliver(message("msg-1", "id", "7", "type", "specific_screen", "screen_name", "3"), 7);
        assertEquals("Service update", shadowOf(notification).getContentTitle().toString());
        assertEquals("Trains run every 5 minutes today.", shadowOf(notification).getContentText().toString());
        // getSavedIntent unwraps the PendingIntent, giving the intent a tap would start.
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashScreen.class.getName(), tapped.getComponent().getClassName());
        assertEquals("msg-1", tapped.getStringExtra("google.message_id"));

        // Opening the splash with the tap intent must forward to HomeScreen, carrying screen_name
        // 3 from the message data.
        Servers.open(tapped);
        Intent home = Servers.nextStarted();
        assertEquals(HomeScreen.class.getName(), home.getComponent().getClassName());
        assertEquals("3", home.getStringExtra("screen_name"));
        // HomeScreen then goes on to MetroMap for screen 3.
        Servers.open(home);
        assertEquals(MetroMap.class.getName(), Servers.nextStarted().getComponent().getClassName());

        // Opening home again with the same intent must start nothing, because the message is acted
        // on only once. until(() -> true) skips its loop and idles the looper once, so any late
        // start would show up in the check below.
        Servers.open(home);
        Servers.until(() -> true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void urlNotificationOpensThePageOfTheLanguage() {
        Notification notification = deliver(message("msg-2", "id", "8", "type", "url",
                "urlEn", "https://news.example/en", "urlKn", "https://news.example/kn"), 8);
        // The saved intent is re-aimed straight at HomeScreen, skipping the splash, and keeps its
        // extras.
        Intent home = new Intent(shadowOf(notification.contentIntent).getSavedIntent()).setClass(
                RuntimeEnvironment.getApplication(), HomeScreen.class);
        // With the language set to kn before opening, the urlKn address must be the one viewed.
        ApplicationClass.sessionManager.editor.putString("local_language", "kn").commit();
        Servers.open(home);
        Intent browser = Servers.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://news.example/kn", browser.getDataString());
    }
}
