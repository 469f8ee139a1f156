/*
 * Sends paid-purchase replies through WonCouponTest.win and reads the JSON message: "success"
 * means a card was won. The first test then finds that card at the top of the rewards tab. The
 * second checks that the pass campaign refuses a low amount and a repeated transaction id, using
 * the server's stored card count.
 */
package com.renvalio.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.renvalio.compare.rewards.RewardsFragment;
import com.zenneto.nammametro.Servers;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The scratch card after a paid metro purchase: the metro's ticket, pass and top-up screens ask the module
 * (RenvalioUtils.getScratchCard) and treat the reply {"message":"success"} as a card won.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseScratchCardTest {

    @Before
    public void setUp() {
        ModuleScreens.start();
    }

    @Test
    public void ticketPurchaseWinsACardThatTheRewardsTabLists() throws Exception {
        // The call passes a campaign, an amount, a transaction id and the user id; the reply's
        // data carries the new card's id.
        JSONObject reply = new JSONObject(WonCouponTest.win("CAMPAIGN_BMRCL_TICKET", 30.0, "TXN-9200000061", "9200000061"));
        assertEquals("success", reply.getString("message"));
        String cardId = reply.getJSONObject("data").getString("cardId");

        RewardsFragment cards = ScratchCardsTest.cards(RewardsSteps.openRewards("9200000061"));
        // The new card is first in the rewards tab's list and is worth 10 reward points.
        assertEquals(cardId, cards.scratchCards.get(0).getId());
        assertEquals("10 reward points", cards.scratchCards.get(0).getOfferTitle());
    }

    @Test
    public void noCardBelowTheCampaignMinimumNorTwiceForOneTransaction() throws Exception {
        String user = "9200000062";
        // An amount of 50 is refused and 500 wins, so the campaign minimum lies above 50 and at or
        // below 500.
        assertNotEquals("success", new JSONObject(WonCouponTest.win("CAMPAIGN_BMRCL_PASS", 50.0, "TXN-A-" + user, user)).getString("message"));
        assertEquals("success", new JSONObject(WonCouponTest.win("CAMPAIGN_BMRCL_PASS", 500.0, "TXN-B-" + user, user)).getString("message"));
        // The same transaction id again wins nothing, even with the same amount.
        assertNotEquals("success", new JSONObject(WonCouponTest.win("CAMPAIGN_BMRCL_PASS", 500.0, "TXN-B-" + user, user)).getString("message"));
        // The welcome card and the one pass card.
        assertEquals(2, Servers.module.scratchCards(user).size());
    }
}
