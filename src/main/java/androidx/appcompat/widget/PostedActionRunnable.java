/*
 * Runs one deferred action on a target object, chosen by the integer type given when it is built.
 * Each case casts the target to the class that case needs, so a type paired with the wrong kind of
 * target throws ClassCastException when the action runs. The actions collapse a toolbar, build
 * station lists and open ticket purchase, reset pass selection and tabs, switch pass-detail views
 * by wallet state, show a status dialog, dismiss dialogs or fragments, refresh media sources, and
 * run a net-banking filter step. Both fields are final and are set once in the constructor.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenneto.nammametro.Activity.HomeScreen;
import com.zenneto.nammametro.Activity.QrPassActivity;
import com.zenneto.nammametro.Activity.QrPassDetailsActivitySinglePass;
import com.zenneto.nammametro.Activity.QrTicketPurchaseActivity;
import com.zenneto.nammametro.Activity.QrTicketsActivity;
import com.zenneto.nammametro.Activity.TopUpStatusRunnable;
import com.zenneto.nammametro.Models.StationsModel;
import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.ApplicationClass;
import com.zenneto.nammametro.Utils.AppUtils;
import com.zenneto.nammametro.logs.ErrorLogger;
import com.renvalio.compare.InterstitialBannerFragment;
import com.renvalio.compare.rewards.RewardsFragment;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.tabs.TabLayout;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.adapters.NetBankingAdapter$getFilter$1;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/* Shared runnable; type selects which posted action runs against target. */
public final class PostedActionRunnable implements Runnable {

    /**
     * Its runtime class must match what the case for type casts it to.
     */
    public final Object target;
    public final int type;

    /**
     * Arguments come in the order type, then target.
     */
    public PostedActionRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Any value outside 0 to 10, negatives included, falls through to the net-banking default.
        switch (this.type) {
            case 0: {
                ((Toolbar) this.target).collapseActionView();
                return;
            }
            case 1: {
                HomeScreen homeScreen = (HomeScreen) this.target;
                try {
                    // A new list is made on each run, so running the action again does not add the
                    // stations twice.
                    QrTicketsActivity.stationList = new ArrayList<>();
                    // Expects the stored entry under key "1" to be a JSON object holding a
                    // "stations" array. A missing key or a parse error ends in the catch below.
                    JSONArray stations = new JSONObject(HomeScreen.database.getDataList("1")).getJSONArray("stations");
                    for (int i = 0; i < stations.length(); i++) {
                        QrTicketsActivity.currentStation = new StationsModel();
                        JSONObject station = stations.getJSONObject(i);
                        QrTicketsActivity.currentStation = QrTicketsActivity.gson.fromJson(station.toString(),
                                StationsModel.class);
                        QrTicketsActivity.stationList.add(QrTicketsActivity.currentStation);
                    }
                    ArrayList<StationsModel> list = QrTicketsActivity.stationList;
                    // The purchase screen opens only when at least one station was parsed. An
                    // empty array starts nothing and leaves stationNames unchanged.
                    if (list != null && !list.isEmpty()) {
                        QrTicketsActivity.stationNames = new ArrayList<>();
                        for (StationsModel model : QrTicketsActivity.stationList) {
                            // Only "en" picks English names. Every other language value picks
                            // Kannada names.
                            if (ApplicationClass.sessionManager.getLanguage().equals("en")) {
                                QrTicketsActivity.stationNames.add(model.getEnglishName());
                                continue;
                            }
                            QrTicketsActivity.stationNames.add(model.getKannadaName());
                        }
                        homeScreen.startActivity(new Intent(homeScreen, QrTicketPurchaseActivity.class));
                    }
                } catch (Exception e) {
                    // Any failure is logged and no screen is started. Stations already added
                    // before the failure stay in stationList.
                    ErrorLogger.log();
                }
                return;
            }
            case 2: {
                QrPassActivity passActivity = (QrPassActivity) this.target;
                // A value of -1 clears the pass, source and destination selections before the
                // pages are rebuilt.
                QrPassActivity.selectedPassPosition = -1;
                QrPassActivity.selectedSourcePosition = -1;
                QrPassActivity.selectedDestinationPosition = -1;
                // Setting the adapter again rebuilds the pages, and only then does the pager move
                // to selectedTab.
                passActivity.binding.viewPager.setAdapter(passActivity.pagerAdapter);
                passActivity.binding.viewPager.setCurrentItem(passActivity.selectedTab);
                TabLayout.Tab tab = passActivity.binding.tabLayout.getTabAt(passActivity.selectedTab);
                // getTabAt returns null for an index out of range. This line makes that case throw
                // rather than skip the selection.
                Objects.requireNonNull(tab);
                tab.select();
                return;
            }
            case 3: {
                QrPassDetailsActivitySinglePass details = (QrPassDetailsActivitySinglePass) this.target;
                int walletState = details.walletState;
                // INVISIBLE keeps the space. Other wallet states, or an unloaded pass, change
                // nothing.
                if (walletState == 0 && details.isPassLoaded) {
                    // Wallet state 0 with a loaded pass shows the QR code, pass details, validity
                    // text and add-to-wallet button, and hides the error.
                    details.binding.errorText.setVisibility(View.GONE);
                    details.binding.qrImage.setVisibility(View.VISIBLE);
                    details.binding.passDetailsLayout.setVisibility(View.VISIBLE);
                    details.binding.validityText.setVisibility(View.VISIBLE);
                    details.binding.addToWalletButton.setVisibility(View.VISIBLE);
                } else if (walletState == 1 && details.isPassLoaded) {
                    // Wallet state 1 swaps the QR display for an error message. Only the button is
                    // fully removed.
                    details.binding.errorText.setVisibility(View.VISIBLE);
                    details.binding.errorText.setText(R.string.err_qr_to_wallet);
                    details.binding.qrImage.setVisibility(View.INVISIBLE);
                    details.binding.passDetailsLayout.setVisibility(View.INVISIBLE);
                    details.binding.validityText.setVisibility(View.INVISIBLE);
                    details.binding.addToWalletButton.setVisibility(View.GONE);
                }
                return;
            }
            case 4:
                // The dialog is shown on the screen held by the TopUpStatusRunnable target.
                AppUtils.showStatusDialog(R.drawable.allowed, View.GONE, 0, ((TopUpStatusRunnable) this.target).screen,
                        androidx.core.app.UiTexts.cardDeleted, androidx.core.app.UiTexts.ok, androidx.core.app.UiTexts.close);
                return;
            case 5: {
                ((androidx.fragment.app.DialogFragment) this.target).dismissAllowingStateLoss();
                return;
            }
            case 6:
                ((RewardsFragment) this.target).setFirstLoad(true);
                return;
            case 7:
                ((InterstitialBannerFragment) this.target).binding.getRoot().requestFocus(View.FOCUS_DOWN);
                return;
            case 8: {
                DashMediaSource source = (DashMediaSource) this.target;
                // Loads the manifest again from the address the source holds.
                source.replaceManifestUri(source.getMediaItem().localConfiguration.uri);
                return;
            }
            case 9:
                ((com.google.android.exoplayer2.source.hls.HlsMediaPeriod) this.target).onPlaylistChanged();
                return;
            case 10: {
                Bank bank = (Bank) this.target;
                Activity activity = bank.t_2;
                // The dialog in M is dismissed only while the activity is still running and the
                // fragment is added, visible and not being removed. Otherwise nothing happens.
                if (activity != null && !activity.isFinishing() && !bank.isRemoving() && bank.isAdded() && bank.M != null
                        && bank.isVisible()) {
                    bank.M.dismiss();
                }
                return;
            }
            default:
                // Reached for every type not matched above, so the target must be a
                // NetBankingAdapter.
                NetBankingAdapter$getFilter$1.a((NetBankingAdapter) this.target);
                return;
        }
    }
}
