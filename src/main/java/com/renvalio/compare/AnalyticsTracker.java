/*
 * Records analytics events in the local event table and sends them to the server through
 * CHEGAnalyticsViewModel. saveEvent writes one event row straight away. sendEvent wraps a single
 * event in a batch tagged "ANDROID" and launches the send in a coroutine. uploadStoredEvents reads
 * the stored event rows back and hands them to the view model as one batch.
 */
package com.renvalio.compare;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.compare.network.model.analytics.CHEGAnalyticsEvent;
import com.renvalio.compare.network.model.analytics.CHEGEvents;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsTracker {

    public static void saveEvent(CHEGEvents events) {
        // Each call builds a new helper and opens the database, then closes it after the insert,
        // so no connection is held between events.
        SQLiteDatabase writableDatabase = new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext()).getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("event_id", events.getId());
        contentValues.put("type", events.getType());
        contentValues.put("idType", events.getIdType());
        contentValues.put("page_name", events.getPage_name());
        contentValues.put("time", events.getTimeInterval());
        contentValues.put("tripId", events.getTrip_Id());
        contentValues.put("source", events.getSource());
        contentValues.put("androidSvalue", events.getAndroidSvalue());
        writableDatabase.insert("event", null, contentValues);
        writableDatabase.close();
        Log.e("Events", ":" + events);
    }

    public static void sendEvent(Fragment fragment, CHEGEvents events) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(events);
        CHEGAnalyticsEvent analyticsEvent = new CHEGAnalyticsEvent(arrayList, "ANDROID", "PARTNERCO");
        // ViewModelProvider scoped to the fragment returns the same view model instance for
        // repeated calls while that fragment is alive.
        CHEGAnalyticsViewModel analyticsViewModel = (CHEGAnalyticsViewModel) new ViewModelProvider(fragment).get(CHEGAnalyticsViewModel.class);
        if (!arrayList.isEmpty()) {
            // The send runs on the IO dispatcher inside the view model's scope, so it is cancelled
            // when the view model is cleared. The view model's exception handler is added to the
            // context.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(analyticsViewModel), kotlinx.coroutines.Dispatchers.getIO().plus(analyticsViewModel.getExceptionHandler()), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ImpEventSender(analyticsViewModel, analyticsEvent).send(cont));
        }
    }

    public static void uploadStoredEvents(Fragment fragment) {
        List<CHEGEvents> events = kotlin.collections.CollectionsKt.toList(new RenvalioDbHelper(RenvalioApplication.Companion.applicationContext()).getEvents());
        CHEGAnalyticsEvent analyticsEvent = new CHEGAnalyticsEvent(events, "ANDROID", "PARTNERCO");
        CHEGAnalyticsViewModel analyticsViewModel = (CHEGAnalyticsViewModel) new ViewModelProvider(fragment).get(CHEGAnalyticsViewModel.class);
        // An empty table sends nothing, though the batch and the view model have already been
        // built above.
        if (events.isEmpty()) {
            return;
        }
        analyticsViewModel.sendEventData(analyticsEvent);
        Log.e("Analytics", ":" + analyticsEvent);
    }
}
