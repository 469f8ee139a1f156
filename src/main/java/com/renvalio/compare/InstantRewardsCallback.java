/*
 * Receives the string result of a WebView JavaScript evaluation and turns it into instant-reward
 * sends through the bottom sheet's view model. When the parsed result is a string, whitespace and
 * the rupee sign are removed and the rest is stored in the fragment's previousSiteId. For each
 * reward entry flagged single-page, either that stored value or 0 is then sent with the store's
 * site id and trip id. The choice depends on whether the key counts as an order-success page.
 */
package com.renvalio.compare;

import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.webkit.ValueCallback;

import com.renvalio.compare.network.model.home.CHEGStoreOffers;
import com.renvalio.compare.network.model.javascriptinstantrewards.CHEGJavascriptInstantRewards;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.regex.Pattern;

public final class InstantRewardsCallback implements ValueCallback {
    public final CHEGWebViewBottomSheetFragment viewModel;
    public final String key;

    public InstantRewardsCallback(CHEGWebViewBottomSheetFragment cHEGWebViewBottomSheetFragment, String str) {
        viewModel = cHEGWebViewBottomSheetFragment;
        key = str;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        CHEGWebViewBottomSheetFragment viewModel = this.viewModel;
        String key = this.key;
        String str = (String) obj;
        int i = CHEGWebViewBottomSheetFragment.DEFAULT_VALUE;
        // evaluateJavascript results are JSON literals, so a string arrives quoted and must be
        // unwrapped with nextString. Lenient mode accepts looser JSON.
        JsonReader jsonReader = new JsonReader(new StringReader(str));
        jsonReader.setLenient(true);
        try {
            // A JSON null, number, boolean, array or object result skips all processing and leaves
            // previousSiteId as it was.
            if (jsonReader.peek() != JsonToken.NULL && jsonReader.peek() == JsonToken.STRING) {
                String evaluatedValue = jsonReader.nextString();
                if (evaluatedValue != null) {
                    // Trace: the result "\"₹ 1,299\"" unwraps to ₹ 1,299. This step removes the
                    // space to give ₹1,299, and the next step drops the sign and stores 1,299.
                    String replaceAll = Pattern.compile("[\\s\\n]").matcher(evaluatedValue).replaceAll("");
                    // Strip the rupee sign from the evaluated value
                    viewModel.previousSiteId = kotlin.text.StringsKt.contains(replaceAll, "₹", false)
                            ? kotlin.text.StringsKt.replace(replaceAll, "₹", "", false)
                            : replaceAll;
                    ArrayList<CHEGJavascriptInstantRewards> arrayList = viewModel.rewardsList;
                    if (arrayList != null) {
                        // Each single-page entry triggers its own send. With two such entries on
                        // an order-success page, the first sends the stored value and the second
                        // sends "/", because previousSiteId is reset after each success send.
                        for (CHEGJavascriptInstantRewards next : arrayList) {
                            if (next.isSinglePage()) {
                                if (com.bumptech.glide.provider.OrderSuccessPageCheck.isOrderSuccessPage(key, viewModel.rewardsList)) {
                                    InstantRewardsViewModel instantRewardsViewModel = viewModel.viewModel;
                                    CHEGStoreOffers storeOffers = viewModel.storeOffers;
                                    instantRewardsViewModel.sendInstantRewards(viewModel.previousSiteId,
                                            storeOffers != null ? storeOffers.getSiteId() : null, viewModel.tripId);
                                    viewModel.previousSiteId = "/";
                                    continue;
                                }
                                Log.d("InstantRewardsViewModel", viewModel.previousSiteId);
                                InstantRewardsViewModel instantRewardsViewModel2 = viewModel.viewModel;
                                CHEGStoreOffers storeOffers = viewModel.storeOffers;
                                // Off the success page the literal 0 is sent, and previousSiteId
                                // is left unchanged after being logged.
                                instantRewardsViewModel2.sendInstantRewards("0",
                                        storeOffers != null ? storeOffers.getSiteId() : null, viewModel.tripId);
                            }
                        }
                    }
                } else {
                    viewModel.previousSiteId = "0";
                    Log.d("output-null", String.valueOf(evaluatedValue));
                }
            }
            jsonReader.close();
        } catch (IOException e) {
            Log.e("Exception", "evaluateJavascript IOException : ", e);
        }
    }
}
