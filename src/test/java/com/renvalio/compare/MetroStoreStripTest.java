/*
 * Starts the metro app's splash screen so the config that turns on the stores strip is synced,
 * then signs in to the metro home screen. It waits until both the strip and the banner carousel
 * are filled, and lays out the strip so it has rows. It checks the first store's name and that the
 * first banner was tracked, then taps the store. Finally it follows the started intent into the
 * module's landing activity.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.SplashScreen;
import com.zenneto.nammametro.Servers;
import com.zenneto.nammametro.SignIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stores strip and banner carousel on the metro home screen, and a store tap opening the module at that store. */
@RunWith(RobolectricTestRunner.class)
public class MetroStoreStripTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
        SignIn.forgetTaps();
    }

    @Test
    public void theMetroHomeScreenShowsStoresAndBannersAndATappedStoreOpensInTheModule() throws Exception {
        // The launcher syncs the config that turns the module's strip on (renvalio_option_enabled)
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Takes the splash screen's started activity off the queue, so the nextStarted call after
        // the store tap returns that tap's intent.
        Servers.nextStarted();
        HomeScreen metro = SignIn.home("9000000081", "Ravi", "ravi@example.com");
        RecyclerView strip = metro.findViewById(com.zenneto.nammametro.R.id.renvalioRecyclerView);
        ViewPager2 banners = metro.findViewById(com.zenneto.nammametro.R.id.bannerViewPager);
        // More than one strip item means at least one store besides the rewards tile; the carousel
        // must hold exactly three banners.
        Servers.until(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() > 1
                && banners.getAdapter() != null && banners.getAdapter().getItemCount() == 3);
        // The RecyclerView creates its child views only when measured and laid out; without this,
        // getChildAt(1) could be null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        strip.layout(0, 0, 1080, strip.getMeasuredHeight());
        // Position 0 is the rewards tile; the stores follow by rank
        View store = strip.getChildAt(1);
        assertEquals("Trendy Threads", ((TextView) store.findViewById(com.zenneto.nammametro.R.id.titleTextView)).getText().toString());
        // The carousel's first banner is tracked once shown
        Servers.until(() -> Servers.module.trackerHits("Impression?banner=11") > 0);

        store.performClick();
        // The tap must start the module's landing activity. Its Payload extra is JSON whose
        // DeeplinkInfo must point at store 101.
        Intent intent = Servers.nextStarted();
        assertEquals(CHEGLandingActivity.class.getName(), intent.getComponent().getClassName());
        String link = new JSONObject(intent.getStringExtra("Payload")).getString("DeeplinkInfo");
        assertTrue(link, link.contains("type=store&id=101"));
        // Opens the started intent and waits for the store's web sheet, which shows that the
        // module followed the store link.
        CHEGLandingActivity a = Servers.open(intent);
        ModuleScreens.waitFor(a, CHEGWebViewBottomSheetFragment.class);
    }
}
