/*
 * Drives the fare calculator screen against the test servers. Each test opens the screen from the
 * home menu and waits until both its station names and its fare table are loaded. It then types
 * two station names and presses check fare. A fare shows in the fare layout as smart card and
 * token amounts, while a refusal shows as a dialog, which check returns. Two tests first cut the
 * network, to show the fare comes from the lists shipped with the app or from lists an earlier
 * online visit kept in the database.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Activity.FareCalculator;
import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The fare calculator (home menu id 4): station and fare lists from the server, fares for two stations. */
@RunWith(RobolectricTestRunner.class)
public class FareCalculatorTest {

    /**
     * Runs before every test, so each one begins with the servers started and the sign-in taps
     * forgotten.
     */
    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    /** Opens the calculator from the home menu and waits until its station and fare lists are loaded. */
    private static FareCalculator openCalculator(HomeScreen home) {
        // Menu id 4 must start the calculator; the class check fails fast if the menu routes
        // elsewhere.
        Intent intent = TicketScreens.tapMenu(home, 4);
        assertEquals(FareCalculator.class.getName(), intent.getComponent().getClassName());
        FareCalculator calculator = Servers.open(intent);
        // Both lists must be in before returning, because every caller types station names at once
        // and reads the fare or dialog that follows.
        Servers.until(() -> calculator.stationNames != null && calculator.stationNames.contains("Central")
                && calculator.fareTable != null && calculator.fareTable.has("CENT"));
        return calculator;
    }

    private static Dialog check(FareCalculator calculator, String from, String to) {
        // The dialog already on record is noted first, so an older dialog is never taken as this
        // check's answer.
        Dialog before = ShadowDialog.getLatestDialog();
        calculator.sourceStationInput.setText(from);
        calculator.destStationInput.setText(to);
        calculator.checkFareButton.performClick();
        // The condition is already true, so all this call adds is what it does before its first
        // check.
        Servers.until(() -> true);
        Dialog latest = ShadowDialog.getLatestDialog();
        // Null means no new showing dialog appeared, which the tests read as a fare shown. For
        // example, Central to Lake View gives null and fills the fare layout.
        return latest != before && latest != null && latest.isShowing() ? latest : null;
    }

    @Test
    public void fareCalculatorShowsSmartCardAndTokenFareBetweenTwoStations() {
        FareCalculator calculator = openCalculator(TicketScreens.home());
        // The server's fare list replaces the shipped one.
        Servers.until(() -> !"01012019100101".equals(ApplicationClass.database.getFareListModifiedOn("2")));
        assertEquals(null, check(calculator, "Central", "Lake View"));
        assertEquals(View.VISIBLE, calculator.fareListLayout.getVisibility());
        // The smart card fare of 14.25 and the token fare of 15.00 are read as the formatted rupee
        // text of their views.
        assertEquals("₹ 14.25", calculator.fareAmount.getText().toString());
        assertEquals("₹ 15.00", calculator.tokenFareAmount.getText().toString());
    }

    @Test
    public void fareCalculatorRefusesStationsOfDifferentGroupsAndUnknownNames() {
        FareCalculator calculator = openCalculator(TicketScreens.home());
        // Central and Tech Park are both known names, yet they get the no-fare message. An unknown
        // name on either side gets its own invalid message, and the fare layout stays hidden
        // through all three.
        assertEquals(UiTexts.noFare, TicketScreens.message(check(calculator, "Central", "Tech Park")));
        assertEquals(UiTexts.invalidSource, TicketScreens.message(check(calculator, "Nowhere", "Lake View")));
        assertEquals(UiTexts.invalidDestination, TicketScreens.message(check(calculator, "Central", "Nowhere")));
        assertNotEquals(View.VISIBLE, calculator.fareListLayout.getVisibility());
    }

    @Test
    public void fareCalculatorOnAFreshInstallHasTheShippedListsBeforeAnyDownload() {
        HomeScreen home = TicketScreens.home();
        // No active network, so the screen cannot download and has only the lists shipped with the
        // app.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        FareCalculator offline = openCalculator(home);
        assertEquals(null, check(offline, "Central", "Lake View"));
        assertEquals("₹ 14.25", offline.fareAmount.getText().toString());
        // The stamp is still the shipped one, so no download replaced the fare list.
        assertEquals("01012019100101", ApplicationClass.database.getFareListModifiedOn("2"));
    }

    @Test
    public void fareCalculatorOfflineUsesTheListsKeptInTheDatabase() {
        HomeScreen home = TicketScreens.home();
        // A first, online visit stores the server's lists, and it is finished before the network
        // goes off.
        openCalculator(home).finish();
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        FareCalculator offline = openCalculator(home);
        // With the network off for this second visit, the 42.75 fare can only come from the lists
        // the first visit kept.
        assertEquals(null, check(offline, "Market Square", "Airport Road"));
        assertEquals("₹ 42.75", offline.fareAmount.getText().toString());
    }
}
