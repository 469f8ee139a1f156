/*
 * Runs one of eight pieces of work chosen by type, each on a target cast to the class it needs.
 * Type 0 queries a pass purchase transaction and reports success, pending or failure through
 * QrPassPurchaseActivity.postToMainThread according to the txnStatus code. Type 1 checks for an
 * app upgrade on the splash screen and then either continues in a single-thread executor or runs a
 * UI action. Type 2 builds station objects and a list of names in the user's language for
 * AllActiveTicketsFragment, and type 3 advances a banner pager. The last types drive ExoPlayer
 * media objects, close an NFC activity or dismiss a dialog held by CheckoutActivity.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.UiTexts;

import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Fragments.AllActiveTicketsFragment;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.payu.nfc.view.NFCActivity;
import com.payu.ui.view.activities.CheckoutActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

// Shared background task; the type selects which target and work are run.
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; values outside 0 to 6 reach the default, which expects a
     * CheckoutActivity.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        boolean success;
        switch (type) {
            case 0:
                final QrPassPurchaseActivity purchaseActivity = (QrPassPurchaseActivity) target;
                purchaseActivity.getClass();
                try {
                    // The status request is made only when AppUtils.canProceed accepts the
                    // activity; otherwise a no-internet dialog is shown on the main thread.
                    AppUtils.prepareActivity(purchaseActivity);
                    if (AppUtils.canProceed(purchaseActivity)) {
                        AppUtils.toggleProgress(purchaseActivity, UiTexts.loading, true);
                        String transactionId = purchaseActivity.passModel.getTransactionId();
                        // The raw status response is parsed into JSON and kept in the activity's
                        // response field, which the error branch later hands to
                        // handleErrorResponse.
                        purchaseActivity.response = ApplicationClass.jsonParser.parseResponse(purchaseActivity.repository.getTransactionStatus(transactionId));
                        AppUtils.toggleProgress(purchaseActivity, UiTexts.loading, false);
                        String status = purchaseActivity.response.getString("status");
                        if (status.equals("OK")) {
                            JSONObject data = purchaseActivity.response.getJSONObject("data");
                            // When the data carries "splTkn", its value is saved through
                            // sessionManager before txnStatus is examined.
                            if (data.has("splTkn")) {
                                String splTkn = data.getString("splTkn");
                                ApplicationClass.sessionManager.saveSplToken(splTkn);
                            }
                            int txnStatus = data.getInt("txnStatus");
                            // 10 reports success; 2 sets transaction status 1 and reports pending;
                            // 3 sets transaction status 2 and pass type 2, saves the pass and
                            // reports failure; other codes end silently. The post codes 1, 2 and 3
                            // follow these three outcomes.
                            if (txnStatus == 10) {
                                purchaseActivity.postToMainThread(1, UiTexts.paymentSuccess);
                                return;
                            } else if (txnStatus == 2) {
                                String pending = purchaseActivity.getString(R.string.pass_purchase_pending);
                                purchaseActivity.passModel.setTransactionStatus(1);
                                purchaseActivity.postToMainThread(2, pending);
                                return;
                            } else if (txnStatus == 3) {
                                purchaseActivity.passModel.setTransactionStatus(2);
                                purchaseActivity.passModel.setPassTicketType(2);
                                boolean res = ApplicationClass.dataStore.savePass(purchaseActivity.passModel);
                                // If saving the failed pass does not succeed, a generic failure
                                // message replaces the purchase-failed notice.
                                if (res) {
                                    String failed = purchaseActivity.getString(R.string.pass_purchase_failed);
                                    purchaseActivity.postToMainThread(3, failed);
                                    return;
                                } else {
                                    AppUtils.showFailure(purchaseActivity, UiTexts.somethingWentWrong);
                                    return;
                                }
                            } else {
                                return;
                            }
                        } else {
                            // Any status other than "OK" goes to handleErrorResponse with the code
                            // 16.
                            purchaseActivity.repository.handleErrorResponse(purchaseActivity, purchaseActivity.response, 16);
                            return;
                        }
                    }
                    AppUtils.showDialogOnMainThread(R.drawable.failure, View.GONE, 0, purchaseActivity, UiTexts.noInternet, UiTexts.ok, UiTexts.close);
                    return;
                } catch (Exception e) {
                    // Any exception, including a missing JSON key, switches the indicator off
                    // before the generic failure, since the earlier hide may not have run.
                    AppUtils.toggleProgress(purchaseActivity, UiTexts.loading, false);
                    AppUtils.showFailure(purchaseActivity, UiTexts.somethingWentWrong);
                    ErrorLogger.logError();
                    return;
                }
            case 1:
                SplashScreen splashScreen = (SplashScreen) this.target;
                splashScreen.getClass();
                final String status = ApplicationClass.serverApi.checkAppUpgrade(splashScreen);
                // "0" continues startup in a new single-thread executor, whose shutdown still runs
                // the queued task and then frees the thread; "-1" runs ScreenActionRunnable type 6
                // on the UI thread; other results do nothing.
                if (status.equals("0")) {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(new ActionRunnable2(1, splashScreen));
                    executor.shutdown();
                    return;
                } else if (status.equals("-1")) {
                    splashScreen.runOnUiThread(new androidx.activity.ScreenActionRunnable(6, splashScreen));
                    return;
                } else {
                    return;
                }
            case 2:
                final AllActiveTicketsFragment ticketsFragment = (AllActiveTicketsFragment) target;
                ticketsFragment.getClass();
                try {
                    // The list is replaced rather than appended to, so each run starts from an
                    // empty list.
                    ticketsFragment.stations = new ArrayList<>();
                    JSONObject obj = new JSONObject(ApplicationClass.dataStore.getStationsJson("1"));
                    JSONArray jsonArray = obj.getJSONArray("stations");

                    for (int m = 0; m < jsonArray.length(); m++) {
                        StationsModel model = new StationsModel();
                        JSONObject stationObj = jsonArray.getJSONObject(m);
                        // Each station JSON object is turned into a StationsModel by Gson through
                        // its string form.
                        StationsModel stationsModel = ticketsFragment.gson.fromJson(stationObj.toString(), StationsModel.class);
                        ticketsFragment.stations.add(stationsModel);
                    }

                    ArrayList<StationsModel> arrayList = ticketsFragment.stations;
                    if (arrayList != null && !arrayList.isEmpty()) {
                        ticketsFragment.tags = new ArrayList<>();
                        for (StationsModel station : ticketsFragment.stations) {
                            // The language is read for each station; "en" selects English names
                            // and any other value Kannada names, so tags match stations index for
                            // index.
                            String lang = ApplicationClass.sessionManager.getLanguage();
                            if (lang.equals("en")) {
                                String name = station.getEnglishName();
                                ticketsFragment.tags.add(name);
                            } else {
                                String name = station.getKannadaName();
                                ticketsFragment.tags.add(name);
                            }
                        }
                        // The refresh runs only when at least one station was parsed; a parse
                        // failure skips it and is only logged.
                        ticketsFragment.refreshInBackground(ticketsFragment.trueValue);
                    }
                } catch (Exception e) {
                    ErrorLogger.logError();
                }
                return;
            case 3:
                com.renvalio.compare.BannerFragment2 bannerFragment = (com.renvalio.compare.BannerFragment2) this.target;
                int index = bannerFragment.currentPage;
                ArrayList<CHEGBanner> banners = bannerFragment.banners;
                int max = (banners == null ? null : banners).size();

                // Advance to the next banner, wrapping to the first after the last.
                int nextIndex = index != max - 1 ? bannerFragment.currentPage + 1 : 0;
                // e.g. with 4 banners, page 3 wraps to 0 and page 1 moves to 2.
                bannerFragment.currentPage = nextIndex;
                com.renvalio.compare.databinding.ViewPagerTabsBinding binding = bannerFragment.binding;
                (binding == null ? null : binding).viewPager.setCurrentItem(nextIndex, true);
                return;
            case 4:
                // The media period is asked to go on preparing.
                com.google.android.exoplayer2.source.MediaPeriod mediaSource = (com.google.android.exoplayer2.source.MediaPeriod) target;
                // continueLoading receives 0 as the playback position in microseconds.
                mediaSource.continueLoading(0L);
                return;
            case 5:
                // The manifest of the streaming source is loaded again.
                DashMediaSource ssMediaSource = (DashMediaSource) target;
                long n = DashMediaSource.DEFAULT_FALLBACK_TARGET_LIVE_OFFSET_MS;
                ssMediaSource.replaceManifestUri(ssMediaSource.getMediaItem().localConfiguration.uri);
                return;
            case 6:
                Activity nfcActivity = (NFCActivity) target;
                int y = NFCActivity.y;
                // The static cardReadListener is cleared before the activity finishes.
                com.google.android.gms.common.wrappers.ViewHelpers.cardReadListener = null;
                nfcActivity.finish();
                return;
            default:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                // The dialog is dismissed only if it exists and is showing, and only then is the
                // field cleared; a hidden dialog stays referenced.
                if (checkoutActivity.A0 != null && checkoutActivity.A0.isShowing()) {
                    success = true;
                } else {
                    success = false;
                }
                if (success) {
                    Dialog dialog = checkoutActivity.A0;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    checkoutActivity.A0 = null;
                    return;
                } else {
                    return;
                }
        }
    }
}
