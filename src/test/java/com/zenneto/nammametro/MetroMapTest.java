/*
 * Opens the metro map from home menu id 3 and returns the URL its map web view loads. It runs once
 * in the default language and once with Kannada stored beforehand.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.MetroMap;
import com.zenneto.nammametro.Utils.ApplicationClass;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Metro map (home menu id 3): the map page of the current language. */
@RunWith(RobolectricTestRunner.class)
public class MetroMapTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    static String mapShown() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onItemSelected2(3);
        Intent intent = Servers.nextStarted();
        assertEquals(MetroMap.class.getName(), intent.getComponent().getClassName());
        MetroMap map = Servers.open(intent);
        // The map loads 100 ms after the screen is created.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The wait covers a load that lands after the delayed call, so a still-null URL is not
        // read too early.
        Servers.until(() -> shadowOf(map.mapWebView).getLastLoadedUrl() != null);
        return shadowOf(map.mapWebView).getLastLoadedUrl();
    }

    @Test
    public void metroMapLoadsTheEnglishMap() {
        // English gives the English map image on the metro server.
        assertEquals(Servers.metro.url() + "/mobile/map_english.jpg", mapShown());
    }

    @Test
    public void metroMapLoadsTheKannadaMapInKannada() {
        // Set before mapShown builds the home screen, so the whole path runs in Kannada.
        ApplicationClass.sessionManager.editor.putString("local_language", "kn").commit();
        assertEquals(Servers.metro.url() + "/mobile/map_kannada.jpg", mapShown());
    }
}
