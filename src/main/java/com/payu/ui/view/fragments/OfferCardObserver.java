/*
 * Net banking fragment observer with two branches picked by type. Type 0 removes the fragment's
 * offers when its Boolean is true. Other types manage an AddNewCard section for choosing a
 * currency. On true, any existing AddNewCard is dropped from both the adapter and
 * fragment.sections. A new one is then built from the choose-currency string and an
 * equivalent-to-amount string, and added to both. On false, the first AddNewCard found is removed
 * from the adapter.
 */
package com.payu.ui.view.fragments;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.payu.base.models.BaseApiLayer;
import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.IdResources;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.StringResources;
import com.payu.ui.model.adapters.NetBankingAdapter;
import com.payu.ui.model.models.AdapterViewSections;
import com.payu.ui.model.utils.Utils;

import java.util.Iterator;

import kotlin.text.StringsKt;

public final class OfferCardObserver implements Observer {
    // Selects which branch of onChanged handles the observed value.
    public final int type;
    public final NetBankingFragment fragment;

    public OfferCardObserver(NetBankingFragment netBankingFragment, int i) {
        this.type = i;
        this.fragment = netBankingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Object obj2;
        PayUPaymentParams payUPaymentParams;
        String amount;
        int i = this.type;
        String str = null;
        Double d = null;
        NetBankingAdapter netBankingAdapter = null;
        NetBankingAdapter netBankingAdapter2 = null;
        switch (i) {
            case 0:
                NetBankingFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int i2 = NetBankingFragment.DEFAULT_INDEX;
                // false leaves the offers as they are.
                if (it.booleanValue()) {
                    fragment.removeOffers();
                    return;
                }
                return;
            default:
                NetBankingFragment fragment2 = this.fragment;
                Boolean it2 = (Boolean) obj;
                int i3 = NetBankingFragment.DEFAULT_INDEX;
                if (it2.booleanValue()) {
                    BaseApiLayer baseApiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (!(baseApiLayer == null || (payUPaymentParams = baseApiLayer.getPayUPaymentParams()) == null || (amount = payUPaymentParams.getAmount()) == null)) {
                        d = StringsKt.toDoubleOrNull(amount);
                    }
                    if (d != null) {
                        // Adds the fragment's additionalCharge: an amount of "100.50" with
                        // additionalCharge 2.0 gives 102.5.
                        d = Double.valueOf(d.doubleValue() + fragment2.additionalCharge);
                    }
                    // Finds the first AddNewCard section, leaving obj2 null when there is none.
                    Iterator it3 = fragment2.sections.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            obj2 = it3.next();
                            if (((AdapterViewSections) obj2) instanceof AdapterViewSections.AddNewCard) {
                                break;
                            }
                        } else {
                            obj2 = null;
                            break;
                        }
                    }
                    AdapterViewSections adapterViewSections = (AdapterViewSections) obj2;
                    if (adapterViewSections != null) {
                        NetBankingAdapter netBankingAdapter3 = fragment2.netBankingAdapter;
                        if (netBankingAdapter3 == null) {
                            netBankingAdapter3 = null;
                        }
                        // The old section leaves both the adapter and the sections list before the
                        // new one is added, so repeated true values replace the section rather
                        // than add another.
                        netBankingAdapter3.removeSections(adapterViewSections);
                        fragment2.sections.remove(adapterViewSections);
                    }
                    Context context2 = fragment2.getContext();
                    // Both labels are null when the fragment is detached.
                    String string = context2 == null ? null : context2.getString(StringResources.payu_choose_currency_to_pay);
                    Context context3 = fragment2.getContext();
                    String string2 = null;
                    if (context3 != null) {
                        if (d != null) {
                            // With d = 102.5, str is "102.5" before formatting; when the amount
                            // could not be parsed, str stays null and formatAmount receives null.
                            str = d.toString();
                        }
                        string2 = context3.getString(StringResources.payu_equivalent_to_amount, Utils.INSTANCE.formatAmount$one_payu_ui_sdk_android_release(str));
                    }
                    // The section carries the payu_all_currencies id. It is appended to the end of
                    // fragment.sections and then given to the adapter.
                    AdapterViewSections.AddNewCard addNewCard = new AdapterViewSections.AddNewCard(string, string2, true, false, null, Integer.valueOf(IdResources.payu_all_currencies), true, true, false, 0, 528, null);
                    fragment2.sections.add(addNewCard);
                    NetBankingAdapter netBankingAdapter4 = fragment2.netBankingAdapter;
                    if (netBankingAdapter4 != null) {
                        netBankingAdapter2 = netBankingAdapter4;
                    }
                    netBankingAdapter2.addSection(addNewCard);
                    return;
                }
                // false: the first AddNewCard is located the same way and removed from the
                // adapter.
                Iterator it4 = fragment2.sections.iterator();
                while (true) {
                    if (it4.hasNext()) {
                        obj2 = it4.next();
                        if (((AdapterViewSections) obj2) instanceof AdapterViewSections.AddNewCard) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                AdapterViewSections adapterViewSections2 = (AdapterViewSections) obj2;
                if (adapterViewSections2 != null) {
                    NetBankingAdapter netBankingAdapter5 = fragment2.netBankingAdapter;
                    if (netBankingAdapter5 != null) {
                        netBankingAdapter = netBankingAdapter5;
                    }
                    netBankingAdapter.removeSections(adapterViewSections2);
                    return;
                }
                return;
        }
    }
}
