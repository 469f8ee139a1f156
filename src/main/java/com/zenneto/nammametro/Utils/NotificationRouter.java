/*
 * Gives two untyped references a meaning per use. Encoding hands off to a Reed-Solomon library
 * encoder built over a Galois field. apply turns database cursor rows into persisted transport
 * events added to a caller's list. The notification methods route a push message either to a
 * browser or to a screen chosen through a listener. The constructor that built the object decides
 * which methods can run, since a method whose casts don't match the stored fields throws
 * ClassCastException.
 */
package com.zenneto.nammametro.Utils;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.zenneto.nammametro.Interfaces.ItemSelectionListener;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields are typed Object because each use reads them differently: encode as a GenericGF and
 * its ReedSolomonEncoder, apply as a List and a transport context, the notification
 * methods as an Activity and an ItemSelectionListener.
 */
public final class NotificationRouter {
    public Object owner;
    public Object listener;


    /**
     * Any value other than 4 starts both fields as empty HashMaps; 4 leaves both null.
     */
    public NotificationRouter(int i) {
        if (i != 4) {
            this.owner = new HashMap();
            listener = new HashMap();
        }
    }


    public NotificationRouter(Object owner, Object listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /**
     * Reed-Solomon encoding over the field, done by the library's encoder.
     */
    public NotificationRouter(GenericGF field) {
        this.owner = field;
        this.listener = new ReedSolomonEncoder(field);
    }

    /**
     * Fills the trailing ecBytes entries of toEncode in place with error-correction symbols.
     */
    public final void encode(int[] toEncode, int ecBytes) {
        ((ReedSolomonEncoder) this.listener).encode(toEncode, ecBytes);
    }

    public final Object apply(Object obj) {
        List events = (List) this.owner;
        TransportContext transportContext = (TransportContext) this.listener;
        Cursor cursor = (Cursor) obj;
        Encoding defaultEncoding = Encoding.of("proto");
        // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4 encoding
        // name, 5 payload bytes, 6 optional code. A null encoding falls back to proto, and a null
        // code is left unset.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            EventInternal.Builder builder = EventInternal.builder();
            String string = cursor.getString(1);
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.setTransportName(string);
            builder.setEventMillis(cursor.getLong(2));
            builder.setUptimeMillis(cursor.getLong(3));
            String encodingName = cursor.getString(4);
            builder.setEncodedPayload(new EncodedPayload(encodingName == null ? defaultEncoding : Encoding.of(encodingName), cursor.getBlob(5)));
            if (!cursor.isNull(6)) {
                builder.setCode(Integer.valueOf(cursor.getInt(6)));
            }
            EventInternal event = builder.build();
            events.add(PersistedEvent.create(id, transportContext, event));
        }
        // The result is the list filled as a side effect; the return value is always null.
        return null;
    }

    public void handleNotification(Bundle data) {
        try {

            // A message is handled only if it has a type and its google.message_id differs from
            // the last one stored, so a redelivered message is ignored. The id is committed
            // synchronously before dispatch, so it counts as seen even if dispatch then throws.
            if (data.getString("type") != null && !ApplicationClass.SessionManager.prefs.getString("firebase_last_notification_id", "").equals(data.getString("google.message_id"))) {
                UserPreferences sessionManager = ApplicationClass.SessionManager;
                sessionManager.editor.putString("firebase_last_notification_id", data.getString("google.message_id"));
                sessionManager.editor.commit();
                switch (data.getString("type")) {
                    case "url":
                        openNotificationUrl(data);
                        break;
                    case "specific_screen":
                        // screen_name must parse as an int; otherwise the NumberFormatException
                        // ends handling in the catch below with no screen change.
                        String screen_name = data.getString("screen_name");

                        ((ItemSelectionListener) listener).onItemSelected2(Integer.parseInt(screen_name));
                        break;
                }

            }

        } catch (Exception e) {
        }


    }

    public void openNotificationUrl(Bundle data) {

        String urlEn = data.getString("urlEn");

        Uri webpage;
        // Kannada users get urlKn; any other language, including the default en, gets urlEn.
        if (ApplicationClass.SessionManager.getLocalLanguage() != null && "kn".equals(ApplicationClass.SessionManager.getLocalLanguage())) {
            String urlKn = data.getString("urlKn");
            webpage = Uri.parse(urlKn);

        } else {
            webpage = Uri.parse(urlEn);
        }

        Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
        ((Activity) owner).startActivity(webIntent);
    }
}
