/*
 * Renders two CheckoutFragment sections from LiveData. With observerId 0, an emitted list rebuilds
 * the gv section. gvItems is cleared and gvWalletsView follows a Utils check on the list. For a
 * null or empty list, the container, header, footer and divider are hidden. Otherwise the
 * container, header and divider are shown, the items are drawn and analytics are logged. The
 * linked-user label is then refreshed from the token that getGlobalVaultStoredUserToken returns.
 * With any other id, a true value shows the tpv views and binds the view model's tpv tiles through
 * a new HorizontalTilesAdapter.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.payu.base.models.InternalConfig;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.HorizontalTilesAdapter;
import com.payu.ui.model.utils.AnalyticsUtils;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.viewmodel.PaymentViewModel;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * Observer for {@link CheckoutFragment}; {@code observerId} selects which LiveData this instance handles.
 */
public final class GvTilesObserver implements Observer {
    /**
     * Fixed at construction; 0 selects the gv list branch and every other value selects the tpv
     * branch.
     */
    public final int observerId;
    public final CheckoutFragment fragment;

    public GvTilesObserver(CheckoutFragment checkoutFragment, int i) {
        this.observerId = i;
        this.fragment = checkoutFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerId) {
            case 0:
                CheckoutFragment checkoutFragment = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                // gvItems is cleared before either branch runs, so a null or empty emission leaves
                // it empty instead of keeping the previous items.
                checkoutFragment.gvItems.clear();
                View view = checkoutFragment.gvWalletsView;
                if (view != null) {
                    // This visibility follows its own Utils check, separate from the emptiness
                    // test below. The view is VISIBLE (0) when the check passes and GONE (8)
                    // otherwise.
                    view.setVisibility(Utils.INSTANCE.isListHasItemsWithoutSodexoAndClw$one_payu_ui_sdk_android_release(arrayList) ? 0 : 8);
                }
                // z stays true for both a null list and an empty list, so both collapse the whole
                // section, including the footer.
                boolean z = true;
                if (arrayList != null && !arrayList.isEmpty()) {
                    z = false;
                }
                if (z) {
                    View view2 = checkoutFragment.gvContainer;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = checkoutFragment.gvHeaderView;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = checkoutFragment.gvFooterView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                    View view5 = checkoutFragment.gvDividerView;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                } else {
                    View view6 = checkoutFragment.gvContainer;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    View view7 = checkoutFragment.gvHeaderView;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    // Items are copied into gvItems before showGvItems runs, and showGvItems uses
                    // the current gvExpanded state.
                    checkoutFragment.gvItems.addAll(arrayList);
                    View view8 = checkoutFragment.gvDividerView;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                    // When a user-selected offer exists, the previously selected gv item is
                    // cleared so it is not carried into this refresh.
                    if (InternalConfig.INSTANCE.getUserSelectedOfferInfo() != null) {
                        checkoutFragment.selectedGvItem = null;
                    }
                    checkoutFragment.showGvItems(arrayList, checkoutFragment.gvExpanded);
                    // Both analytics calls log gvUserLinked and gvItemCount as updated from the
                    // stored token for this emission.
                    CharSequence linkedToken = Utils.INSTANCE.getGlobalVaultStoredUserToken(checkoutFragment.requireContext()).getFirst();
                    // With no stored token, gvUserLinked and gvItemCount keep whatever values they
                    // had from earlier emissions.
                    if (linkedToken != null && linkedToken.length() != 0) {
                        checkoutFragment.gvUserLinked = true;
                        checkoutFragment.gvItemCount = arrayList.size();
                    }
                    AnalyticsUtils.INSTANCE.logGvDataShown$one_payu_ui_sdk_android_release(checkoutFragment.requireContext(), "GV Data Shown", checkoutFragment.gvEventSource, checkoutFragment.gvUserLinked, checkoutFragment.gvEventData, checkoutFragment.gvItemCount);
                    AnalyticsUtils.INSTANCE.logGVDataForKibana(checkoutFragment.requireContext(), "GV Data Shown", checkoutFragment.gvEventSource, checkoutFragment.gvItemCount, checkoutFragment.gvEventData, checkoutFragment.gvUserLinked);
                }
                // The token is read again outside the list branch, so the label and gvUserLinked
                // are refreshed even for an empty list. The label shows the second element of the
                // pair.
                CharSequence storedToken = Utils.INSTANCE.getGlobalVaultStoredUserToken(checkoutFragment.requireContext()).getFirst();
                if (storedToken != null && storedToken.length() != 0) {
                    Pair<String, String> globalVaultStoredUserToken = Utils.INSTANCE.getGlobalVaultStoredUserToken(checkoutFragment.requireContext());
                    TextView textView = checkoutFragment.gvUserTextView;
                    if (textView != null) {
                        textView.setText(globalVaultStoredUserToken.getSecond());
                    }
                    checkoutFragment.gvUserLinked = true;
                    // gvItemCount is overwritten only for a non-empty list, so an empty emission
                    // keeps the previous count; for example, 3 stays 3.
                    if (arrayList != null && !arrayList.isEmpty()) {
                        checkoutFragment.gvItemCount = arrayList.size();
                        return;
                    }
                    return;
                }
                return;
            default:
                CheckoutFragment checkoutFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i = CheckoutFragment.fragmentCode;
                // false leaves the tpv views exactly as they were; this branch never hides them.
                if (bool) {
                    View view9 = checkoutFragment2.tpvInfoView;
                    if (view9 != null) {
                        view9.setVisibility(0);
                    }
                    View view10 = checkoutFragment2.tpvDividerView;
                    if (view10 != null) {
                        view10.setVisibility(0);
                    }
                    TextView textView2 = checkoutFragment2.tpvSummaryView;
                    if (textView2 != null) {
                        textView2.setText(checkoutFragment2.requireContext().getString(StringResources.payu_tpv_info_summary));
                    }
                    PaymentViewModel paymentViewModel = checkoutFragment2.paymentViewModel;
                    ArrayList arrayList2 = null;
                    if (paymentViewModel != null) {
                        arrayList2 = paymentViewModel.getTpvTiles();
                    }
                    // A missing paymentViewModel or a null tiles list falls back to a new empty
                    // list, so the adapter is always built with a non-null list.
                    if (arrayList2 == null) {
                        arrayList2 = new ArrayList();
                    }
                    HorizontalTilesAdapter horizontalTilesAdapter = new HorizontalTilesAdapter(arrayList2);
                    RecyclerView recyclerView = checkoutFragment2.tpvTilesView;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(horizontalTilesAdapter);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
