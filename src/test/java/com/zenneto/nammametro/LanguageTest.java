/*
 * Presses the home screen's language button twice. Each press must flip the stored language, from
 * en to kn and back, and recreate the screen. The recreated screen's label must show the other
 * language's mark, and the Kannada screen's resources must switch locale.
 */
package com.zenneto.nammametro;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Utils.ApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Language: the home screen's language button switches English and Kannada, stores it and reloads the screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    @Before
    public void setUp() {
        Servers.start();
        SignIn.forgetTaps();
    }

    @Test
    public void languageButtonSwitchesToKannadaAndBack() {
        ActivityController<HomeScreen> controller = Robolectric.buildActivity(HomeScreen.class).setup();
        HomeScreen home = controller.get();
        // In English the label shows a single Kannada character, and in Kannada it shows EN.
        assertEquals("\u0c95", ((TextView) home.findViewById(R.id.textLangText)).getText().toString());

        home.languageLayout.performClick();
        assertEquals("kn", ApplicationClass.sessionManager.getLocalLanguage());
        // The controller's activity changes when the screen is recreated, so a new instance means
        // the reload happened. The old reference is kept only to compare against.
        Servers.until(() -> controller.get() != home);
        HomeScreen kannada = controller.get();
        assertEquals("EN", ((TextView) kannada.findViewById(R.id.textLangText)).getText().toString());
        // The new screen's configuration uses the Kannada locale, not only the stored preference.
        assertEquals("kn", kannada.getResources().getConfiguration().getLocales().get(0).getLanguage());

        kannada.languageLayout.performClick();
        assertEquals("en", ApplicationClass.sessionManager.getLocalLanguage());
        Servers.until(() -> controller.get() != kannada);
        // Back in English, the label again shows the Kannada character.
        assertEquals("\u0c95", ((TextView) controller.get().findViewById(R.id.textLangText)).getText().toString());
    }
}
