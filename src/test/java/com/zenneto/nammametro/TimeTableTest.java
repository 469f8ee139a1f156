/*
 * Robolectric tests of the timetable search. Each test starts the servers, opens the timetable
 * screen from a home screen built directly, fills the four search fields and taps search. One test
 * follows the intent that search starts and checks the first and last train, the platform and the
 * next trains. The other checks the no-data message and that no screen starts. Callers must use
 * openTimeTable before search, since search only fills fields of a screen that is already open.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.TimeTableScreen;
import com.zenneto.nammametro.Activity.ViewTimeTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

/** Metro timetable (home menu id 2): the SOAP request MApp_TrainRouteandTimings and its answer. */
@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {
    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /** Opens the timetable from the home menu; its station list is the one the app ships. */
    static TimeTableScreen openTimeTable() {
        // The home screen is built straight away, without splash or sign-in, and its menu handler
        // is called with id 2 instead of tapping a laid-out tile.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onItemSelected2(2);
        Intent intent = Servers.nextStarted();
        assertEquals(TimeTableScreen.class.getName(), intent.getComponent().getClassName());
        TimeTableScreen screen = Servers.open(intent);
        // The screen's web view must have loaded the timetable path of the metro server that this
        // run started, so the URL is built from Servers.metro.url().
        assertEquals(Servers.metro.url() + "/bwi_mobile/timetable", shadowOf(screen.webView).getLastLoadedUrl());
        return screen;
    }

    /**
     * Sets the four fields as plain text and taps search, then returns without waiting; callers
     * poll Servers for the started intent or the shown message.
     */
    static void search(TimeTableScreen screen, String from, String to, String date, String time) {
        screen.fromStationInput.setText(from);
        screen.toStationInput.setText(to);
        screen.metroDateView.setText(date);
        screen.metroTimeView.setText(time);
        // The search button drops taps within a second of the last one (elapsedRealtime); a user takes longer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.submitButton.performClick();
    }

    @Test
    public void timetableShowsFirstAndLastTrainPlatformAndNextTrains() {
        TimeTableScreen screen = openTimeTable();
        assertTrue(screen.stationNames.containsAll(Arrays.asList("Central", "Lake View", "Tech Park")));
        search(screen, "Central", "Lake View", "14-12-2026", "09:00");

        // Central to Lake View has data, so search starts ViewTimeTable. The answer gives 05:00
        // and 23:00, platform 01, and four next trains from the 09:00 searched, 5 minutes apart;
        // the list adapter holds the same four.
        Intent intent = Servers.nextStarted();
        assertEquals(ViewTimeTable.class.getName(), intent.getComponent().getClassName());
        ViewTimeTable view = Servers.open(intent);
        assertEquals("Central", ((TextView) view.findViewById(R.id.text_station_name)).getText().toString());
        assertEquals("05:00", view.firstTrainView.getText().toString());
        assertEquals("23:00", view.lastTrainView.getText().toString());
        assertEquals(UiTexts.platformNo + "01", view.platformNumberView.getText().toString());
        assertEquals(Arrays.asList("09:00", "09:05", "09:10", "09:15"), view.timeTable.getNextAvailTrains());
        assertEquals(4, view.timeTableList.getAdapter().getItemCount());
    }

    @Test
    public void timetableSaysSoWhenThereIsNoDataForThePair() {
        TimeTableScreen screen = openTimeTable();
        search(screen, "Central", "Tech Park", "14-12-2026", "09:00");
        // Central to Tech Park has no data, so a message shows instead of a new screen; the test
        // waits for it, then checks that routeResponse.status holds "00" and that no activity was
        // started.
        Servers.until(() -> Servers.message() != null);
        assertEquals(UiTexts.noTimetable, Servers.message());
        assertEquals("00", com.zenneto.nammametro.Utils.ApplicationClass.routeResponse.status);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
