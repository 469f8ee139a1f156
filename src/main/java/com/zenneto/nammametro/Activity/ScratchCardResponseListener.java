/*
 * Parses a scratch-card response string as JSON and, only when its "message" value equals
 * "success", keeps the raw response on the activity and sets its isProcessing flag. Any other
 * message leaves the activity unchanged.
 */
package com.zenneto.nammametro.Activity;

import android.util.Log;

import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.renvalio.compare.utils.ResultCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link ResultCallback} implementation that receives the response of a
 * scratch-card request and, on success, stores the payload on the
 * {@link QrTicketPurchaseActivity}.
 */
public final class ScratchCardResponseListener implements ResultCallback {

  public final QrTicketPurchaseActivity activity;

  public ScratchCardResponseListener(QrTicketPurchaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onResult(String responseData) {
    try {
      Log.d("Chegg Ticket getScratchCard ", responseData);
      // get throws JSONException when the text is not a JSON object or has no "message" key, which
      // sends control to the catch.
      if (new JSONObject(responseData).get("message").equals("success")) {
        // The unparsed response string is stored, so code that reads bannerJson must parse it
        // again.
        activity.bannerJson = responseData;
        activity.isProcessing = true;
        Log.d("Chegg Ticket resp ", activity.bannerJson + " " + activity.isProcessing);
      }
    } catch (JSONException e) {
      ArrayList<StationsModel> stations = ApplicationClass.stationList;
      e.getMessage();
      throw null;
    }
  }
}
