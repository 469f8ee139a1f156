/*
 * Parses a JSON array of stores into StoreItem objects and passes the list to
 * HomeScreen.setupTicketList for the screen given at construction. On a JSON error the stack trace
 * is printed and nothing is set up.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.StoreItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StoreListCallback implements com.renvalio.compare.utils.Extra {
    public final HomeScreen screen;

    public StoreListCallback(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onResult(String str) {
        try {
            // The response must be a top-level array; an object here throws.
            JSONArray jSONArray = new JSONArray(str);
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // Each entry needs storeId, title, logo and href, because getString throws on a
                // missing key, so one bad entry drops the whole list.
                String storeId = jSONObject.getString("storeId");
                String title = jSONObject.getString("title");
                String logo = jSONObject.getString("logo");
                String href = jSONObject.getString("href");
                // Arguments go in the order title, href, logo, unlike the order they are read.
                arrayList.add(new StoreItem(title, href, logo));
            }

            // An empty array still passes an empty list.
            HomeScreen.setupTicketList(this.screen, arrayList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
