/*
 * Drives the scratch-card flow on the rewards tab and checks what a scratch credits, with
 * ModuleScreens.start before every test. Each test opens a user's rewards screen, and cards waits
 * for the RewardsFragment list to fill. Then tap clicks a row's image and fetches the
 * ScratchCardBottomSheet by its tag, and the test clicks the sheet's scratchView. The wallet title
 * and the server's walletBalance must grow by each card's points, and by any card only once. A
 * further test loads a Lottie cover from a local HttpServer.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.compare.rewards.CHEGScratchView;
import com.renvalio.compare.rewards.MyRewardsFragment;
import com.renvalio.compare.rewards.RewardsFragment;
import com.renvalio.compare.rewards.ScratchCardBottomSheet;
import com.sun.net.httpserver.HttpServer;
import com.zenneto.nammametro.Servers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Scratch cards: the rewards tab lists them; tapping one opens the sheet, scratching it credits its points once. */
@RunWith(RobolectricTestRunner.class)
public class ScratchCardsTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    /**
     * Finds the cards tab among the rewards screen's child fragments, then waits until
     * scratchCards holds data and row 0 has a view holder, so a later tap finds a laid-out row.
     */
    static RewardsFragment cards(MyRewardsFragment rewards) {
        RewardsFragment cards = RewardsSteps.find(rewards.getChildFragmentManager(), RewardsFragment.class);
        assertNotNull(cards);
        RewardsSteps.waitFor(() -> !cards.scratchCards.isEmpty()
                && cards.binding.primaryList.findViewHolderForAdapterPosition(0) != null);
        return cards;
    }

    static ScratchCardBottomSheet tapFirst(RewardsFragment cards) {
        return tap(cards, 0);
    }

    /**
     * The position must already have a laid-out view holder; the cast to ScratchCardViewHolder
     * reaches the row's imageView, whose click is expected to open the sheet.
     */
    static ScratchCardBottomSheet tap(RewardsFragment cards, int position) {
        RecyclerView.ViewHolder row = cards.binding.primaryList.findViewHolderForAdapterPosition(position);
        ((com.renvalio.compare.ScratchCardAdapter.ScratchCardViewHolder) row).binding.imageView.performClick();
        // The sheet is looked up in the cards fragment's child manager under the tag
        // ScratchCardBottomSheet, so it is awaited and then returned by that same tag.
        RewardsSteps.waitFor(() -> cards.getChildFragmentManager().findFragmentByTag("ScratchCardBottomSheet") != null);
        return (ScratchCardBottomSheet) cards.getChildFragmentManager().findFragmentByTag("ScratchCardBottomSheet");
    }

    @Test
    public void scratchingTheWelcomeCardAndThenAWonCardCreditsBothInOneVisit() {
        // A won coupon for this user adds a second card; per the title assertion below, the
        // 25-point card sits at position 1 and the other card at position 0.
        WonCouponTest.win("CAMPAIGN_BMRCL_TICKET", 30.0, "TXN-9200000011", "9200000011");
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000011");
        RewardsFragment cards = cards(rewards);
        assertEquals("25 reward points", cards.scratchCards.get(1).getOfferTitle());

        ScratchCardBottomSheet sheet = tap(cards, 1);
        // The click waits until the sheet's binding exists and shows the card's title, so it lands
        // on a bound sheet.
        RewardsSteps.waitFor(() -> sheet.getBinding() != null && RewardsSteps.shows(sheet.getBinding().getRoot(), "25 reward points"));
        sheet.getBinding().scratchView.performClick();

        // Worked numbers: the balance starts at 1,000, so scratching the 25-point card must show
        // 1,025 on screen and on the server.
        RewardsSteps.waitFor(() -> "1,025".contentEquals(rewards.binding.titleView.getText()));
        assertEquals(1025.0, Servers.module.walletBalance("9200000011"), 0.001);

        // The same screen opens the next card once the first has closed and its two seconds have passed.
        RewardsSteps.waitFor(() -> !sheet.isAdded() && cards.isActive);
        ScratchCardBottomSheet second = tap(cards, 0);
        RewardsSteps.waitFor(() -> second.getBinding() != null && RewardsSteps.shows(second.getBinding().getRoot(), "10 reward points"));
        second.getBinding().scratchView.performClick();
        // 1,025 plus the second card's 10 points gives 1,035, checked on the title and on the
        // server balance.
        RewardsSteps.waitFor(() -> "1,035".contentEquals(rewards.binding.titleView.getText()));
        assertEquals(1035.0, Servers.module.walletBalance("9200000011"), 0.001);
    }

    @Test
    public void aCardScratchedTwiceCreditsOnce() {
        MyRewardsFragment rewards = RewardsSteps.openRewards("9200000012");
        ScratchCardBottomSheet sheet = tapFirst(cards(rewards));
        sheet.getBinding().scratchView.performClick();
        RewardsSteps.waitFor(() -> "1,025".contentEquals(rewards.binding.titleView.getText()));
        // The sheet must be gone before the back stack is popped below.
        RewardsSteps.waitFor(() -> !sheet.isAdded());

        // The rewards screen again: its tab is new, and the card, now seen, opens once more.
        CHEGLandingActivity a = (CHEGLandingActivity) rewards.requireActivity();
        // Popping the back stack leaves the rewards screen, so openRewardsFromHome builds a new
        // MyRewardsFragment with a new cards tab.
        a.getSupportFragmentManager().popBackStackImmediate();
        MyRewardsFragment again = RewardsSteps.openRewardsFromHome(a);
        ScratchCardBottomSheet second = tapFirst(cards(again));
        second.getBinding().scratchView.performClick();
        RewardsSteps.waitFor(() -> !second.isAdded());
        // The second scratch of the same card leaves both the server balance and the title at
        // 1,025: 1,000 plus the card's 25, counted once.
        assertEquals(1025.0, Servers.module.walletBalance("9200000012"), 0.001);
        assertEquals("1,025", again.binding.titleView.getText().toString());
    }

    @Test
    public void aLottieCoverIsDrawnOnceItHasLoaded() throws Exception {
        // The module stand-in serves only image covers, so a small server here serves an animation.
        byte[] json = "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":100,\"h\":100,\"layers\":[]}"
                .getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free loopback port; the URL below reads the chosen port
        // back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cover.json", x -> {
            x.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length equals the body's byte count, so the response is complete when
            // the exchange closes.
            x.sendResponseHeaders(200, json.length);
            x.getResponseBody().write(json);
            x.close();
        });
        server.start();
        try {
            ScratchCardBottomSheet sheet = tapFirst(cards(RewardsSteps.openRewards("9200000013")));
            CHEGScratchView view = sheet.getBinding().scratchView;
            view.setLottieAnimation("http://127.0.0.1:" + server.getAddress().getPort() + "/cover.json");
            // The assertion then expects the drawable set by the view to carry a parsed
            // composition.
            RewardsSteps.waitFor(() -> view.lottieDrawable != null);
            assertNotNull(view.lottieDrawable.getComposition());
        } finally {
            // Stopped in finally with no delay, so the server closes even when a wait or an
            // assertion fails.
            server.stop(0);
        }
    }
}
