/*
 * Handles the scratch-card response for QrPassPurchaseActivity: when the JSON "message" equals
 * "success", it stores the raw response in bannerResponse and sets showBanner so the activity has
 * the banner data. Any other message leaves both fields as they were.
 */
package com.zenneto.nammametro.Activity;

import android.util.Log;

import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.Utils.ApplicationClass;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ScratchCardCallback implements com.renvalio.compare.utils.ResultCallback {
    public final QrPassPurchaseActivity activity;

    public ScratchCardCallback(QrPassPurchaseActivity qrPassPurchaseActivity) {
        this.activity = qrPassPurchaseActivity;
    }

    @Override
    public final void onResult(String str) {
        try {
            Log.d("Chegg Ticket getScratchCard ", str);
            // get throws if "message" is missing; equals compares the value object, so only the
            // string "success" matches.
            if (new JSONObject(str).get("message").equals("success")) {
                // The whole response string is kept, not the parsed object, so readers parse it
                // again.
                this.activity.bannerResponse = str;
                this.activity.showBanner = true;
                Log.d("Chegg Ticket resp ", this.activity.bannerResponse + " " + this.activity.showBanner);
            }
        } catch (JSONException e) {
            ArrayList<StationsModel> arrayList = ApplicationClass.stations;
            e.getMessage();
            throw null;
        }
    }
}
