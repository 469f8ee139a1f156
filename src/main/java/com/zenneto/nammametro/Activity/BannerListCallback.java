/*
 * Parses a JSON banner response into BannerItem objects and hands the list to
 * HomeScreen.setupBanner for the screen given at construction. It reads the array found under
 * "banners" at the fixed key set in the constructor. Any parse failure is printed and logged, and
 * then no banners are set up.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.BannerItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.zenneto.nammametro.logs.ErrorLogger;

public final class BannerListCallback implements com.renvalio.compare.utils.BannerListCallback {
    public final HomeScreen screen;
    public final String bannerKey;

    public BannerListCallback(HomeScreen homeScreen) {
        this.screen = homeScreen;
        // Fixed key selecting which array under "banners" is read.
        this.bannerKey = "02";
    }

    @Override
    public final void onResult(String str) {
        try {
            // Throws if the response is not a JSON object or lacks "banners" or the keyed array;
            // the catch below then handles it.
            JSONArray jSONArray = new JSONObject(str).getJSONObject("banners").getJSONArray(this.bannerKey);
            ArrayList arrayList = new ArrayList();
            // Every entry needs bannerLink, href, trackLink and an integer duration, because the
            // getters throw on a missing key, so one bad entry drops the whole list.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                String bannerLink = jSONObject.getString("bannerLink");
                String href = jSONObject.getString("href");
                String trackLink = jSONObject.getString("trackLink");
                int duration = jSONObject.getInt("duration");
                arrayList.add(new BannerItem(bannerLink, href, trackLink));
            }

            // Reached only after every entry has parsed; an empty array still passes an empty
            // list.
            HomeScreen.setupBanner(this.screen, arrayList);

        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError();
        }
    }
}
