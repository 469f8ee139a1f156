package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.BannerItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenneto.nammametro.logs.ErrorLogger;

/**
 * Reads the banner list stored under key "02" of the "banners" object and passes it to the home
 * screen.
 */
public final class BannerListCallback implements com.renvalio.compare.utils.BannerListCallback {
    public final HomeScreen screen;
    public final String bannerKey;

    public BannerListCallback(HomeScreen homeScreen) {
        this.screen = homeScreen;
        this.bannerKey = "02";
    }

    @Override
    public final void onResult(String str) {
        try {
            // Any missing key or wrong type is caught below and logged, and then no banners are
            // set.
            JSONArray jSONArray = new JSONObject(str).getJSONObject("banners").getJSONArray(this.bannerKey);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String string = jSONObject.getString("bannerLink");
                String string2 = jSONObject.getString("href");
                String string3 = jSONObject.getString("trackLink");
                int i2 = jSONObject.getInt("duration");
                // Arguments go as bannerLink, href, trackLink.
                arrayList.add(new BannerItem(string, string2, string3));
            }

            HomeScreen.setupBanner(this.screen, arrayList);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError();
        }
    }
}
