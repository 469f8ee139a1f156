/*
 * Fetches the details of the card number held on the screen and, on an OK response, saves them as
 * a single card before refreshing the screen's card list. The response is stored in the screen's
 * response field before it is checked, and the checks read it from there. A null response, a
 * non-OK status, a failed insert or an exception ends in a message, a dialog or error handling
 * instead of the reload.
 */
package com.zenneto.nammametro.Activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.zenneto.nammametro.Models.CardModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.logs.ErrorLogger;

import java.util.ArrayList;

import org.json.JSONObject;

/** Loads the details of the entered card and stores them before reloading the card list. */
public final class TopUpCardLoadTask implements Runnable {
    public final TopUpScreen screen;

    public TopUpCardLoadTask(TopUpScreen screen) {
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Progress is shown around the blocking fetch and hidden as soon as it returns, before
            // the response is examined.
            AppUtils.showProgress(this.screen, androidx.core.app.UiTexts.loading, true);
            TopUpScreen topUpScreen = this.screen;
            JSONObject cardResp = ApplicationClass.dataManager.fetch(topUpScreen.apiClient.cardDetailsRequest(topUpScreen.cardNumber));
            this.screen.response = cardResp;
            AppUtils.showProgress(this.screen, androidx.core.app.UiTexts.loading, false);
            if (this.screen.response != null) {
                if (this.screen.response.getString("status").equals("OK")) {
                    JSONObject data = this.screen.response.getJSONObject("data");
                    // A splTkn value in the data replaces the stored token when present.
                    if (data.has("splTkn")) {
                        ApplicationClass.preferences.setSplToken(data.getString("splTkn"));
                    }
                    // The card is built from cardNumber, an integer status and balance read as a
                    // string. A missing key throws JSONException, which the catch handles.
                    CardModel cardModel = new CardModel();
                    cardModel.setCardNo(data.getString("cardNumber"));
                    cardModel.setCardStatus(data.getInt("status"));
                    cardModel.setCardBal(data.getString("balance"));
                    ArrayList<CardModel> cards = new ArrayList<>();
                    cards.add(cardModel);
                    // The card list is reloaded only after the insert reports success.
                    if (this.screen.database.insertCards(cards)) {
                        ViewPager pager = TopUpScreen.topUpPager;
                        this.screen.loadCards();
                    } else {
                        AppUtils.showStatusDialog(R.drawable.failure, View.GONE, 0, this.screen, androidx.core.app.UiTexts.somethingWentWrong,
                                androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                    }
                } else {
                    TopUpScreen failedScreen = this.screen;
                    // Non-OK responses go to the shared error handler with code 6.
                    failedScreen.apiClient.handleErrorResponse(failedScreen, failedScreen.response, 6);
                }
            } else {
                AppUtils.showMessage(this.screen, androidx.core.app.UiTexts.somethingWentWrong);
            }
        } catch (Exception unused) {
            // Progress may still be showing if the fetch threw, so it is hidden before the error
            // is logged and shown.
            AppUtils.showProgress(this.screen, androidx.core.app.UiTexts.loading, false);
            ErrorLogger.logException();
            AppUtils.showMessage(this.screen, androidx.core.app.UiTexts.somethingWentWrong);
        }
    }
}
