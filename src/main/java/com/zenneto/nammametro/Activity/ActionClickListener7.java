/*
 * Routes one View click to one of eleven actions, chosen by the type code given at construction,
 * and casts the stored target to the class that action needs. The actions open the pass purchase
 * screen, show a statement date picker, log and follow banner clicks, dismiss a bottom sheet, hide
 * a player controller, and push values into PayU checkout view models. Any type outside 0 to 9
 * falls through to the card-list toggle. A wrong type, or a target of the wrong class, therefore
 * fails with a ClassCastException when the view is clicked, not when the listener is built.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zenneto.nammametro.ActivityTaWallet.TAWalletStatements;
import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.EventName;
import com.renvalio.compare.PageName;
import com.renvalio.compare.PageName2;
import com.renvalio.compare.AnnouncementBannerFragment;
import com.renvalio.compare.BannerFragment;
import com.renvalio.compare.BannerNavigator;
import com.renvalio.compare.AnalyticsTracker;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.banner.CHEGBanner;
import com.payu.base.models.PaymentOption;
import com.payu.commonui.utils.CommonUIViewUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class ActionClickListener7 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The target must be an instance of the class that the branch
     * casts to.
     */
    public final int type;
    public final Object target;

    public ActionClickListener7(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                QrPassActivity activity = (QrPassActivity) target;
                // The launch runs only when AppUtils.shouldHandleClick returns true for this view
                // id.
                if (AppUtils.shouldHandleClick(view.getId())) {
                    AppUtils.launchActivityAsync(activity, QrPassPurchaseActivity.class);
                }
                break;
            case 1:
                TAWalletStatements screen = (TAWalletStatements) target;
                screen.showDatePicker(screen.fromDatePicker);
                break;
            case 2:
                AnnouncementBannerFragment fragment = (AnnouncementBannerFragment) target;
                CHEGBanner banner = fragment.banner;
                // The conditional yields an Integer or null, so String.valueOf gives the id as
                // text. For example, id 42 gives "42", and a missing banner gives "null" instead
                // of throwing.
                String bannerIdStr = String.valueOf(banner != null ? Integer.valueOf(banner.getId()) : null);
                String pageName = PageName2.HOME_PAGE.getPage();
                String formattedDate = "";
                try {
                    Locale locale = Locale.ENGLISH;
                    // Formats the current time with milliseconds in the English locale. If
                    // formatting throws, the error is logged and the event keeps an empty
                    // timestamp.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale);
                    dateFormat.setLenient(true);
                    Date currentDate = new Date();
                    formattedDate = dateFormat.format(currentDate);
                } catch (Exception exception) {
                    Log.e("Exception", String.valueOf(exception));
                }
                String typeValue = EventName.EVENT_NAME_CLICK.getType();
                String pageValue = PageName.ANNOUNCEMENT_BANNER.getPage();
                AnalyticsTracker.saveEvent(new CHEGEvents(bannerIdStr, pageName, formattedDate, typeValue, pageValue, "", "", "", com.renvalio.compare.RenvalioApplication.appToken));
                com.renvalio.compare.databinding.AnnouncementBaseBinding binding = fragment.binding;
                // The banner image is disabled before navigating, and a runnable built with code 9
                // and this fragment is posted to the main looper 1500 ms later.
                binding.imageView.setEnabled(false);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new androidx.activity.ScreenActionRunnable(9, fragment), 1500L);
                // Opens the banner's destination only after the analytics event has been saved,
                // using the fragment's view lifecycle owner and fragment manager.
                BannerNavigator.openBannerTarget(fragment.banner, fragment.getViewLifecycleOwner(), fragment.fragmentManager, fragment);
                break;
            case 3:
                BannerFragment bannerFragment = (BannerFragment) target;
                com.renvalio.compare.databinding.BannerItemBinding bannerBinding = bannerFragment.binding;
                // Follows the same pattern as the announcement banner: disable the animation view,
                // post a runnable with code 8 after 1500 ms, then record the click.
                bannerBinding.loadingAnimation.setEnabled(false);
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new androidx.emoji2.text.GeneralActionRunnable(8, bannerFragment), 1500L);
                bannerFragment.trackBannerClick();
                break;
            case 4:
                com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet = (com.google.android.material.bottomsheet.BottomSheetDialogFragment) target;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = bottomSheet;
                sheet.dismiss();
                break;
            case 5:
                com.google.android.exoplayer2.ui.StyledPlayerControlView controller = (com.google.android.exoplayer2.ui.StyledPlayerControlView) target;
                controller.hide();
                break;
            case 6:
                com.payu.ui.view.fragments.p checkoutFragment = (com.payu.ui.view.fragments.p) target;
                com.payu.ui.viewmodel.b0 viewModel = checkoutFragment.t;
                // Stays null when the view model or its LiveData is missing or holds no value, and
                // the null list is still put in the bundle under PayUSavedCards.
                ArrayList savedCards = null;
                if (viewModel != null) {
                    LiveData liveData = viewModel.H;
                    if (liveData != null) {
                        savedCards = (ArrayList) liveData.getValue();
                    }
                }
                Fragment savedCardsFragment = new com.payu.ui.view.fragments.t();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("PayUSavedCards", savedCards);
                savedCardsFragment.setArguments(bundle);
                com.payu.ui.viewmodel.b0 viewModel2 = checkoutFragment.t;
                if (viewModel2 != null) {
                    // The new fragment is handed to the view model only when the view model is
                    // present; otherwise it is built and dropped.
                    viewModel2.m(savedCardsFragment, null, null);
                }
                break;
            case 7:
                com.payu.ui.view.fragments.k0 cardFragment = (com.payu.ui.view.fragments.k0) target;
                com.payu.ui.viewmodel.c cardViewModel = cardFragment.I;
                if (cardViewModel != null) {
                    // The save-card flag is set on m1 and also on the current payment option when
                    // one exists, before s is set to true and b is called on the fragment.
                    cardViewModel.m1.setShouldSaveCard(true);
                    PaymentOption paymentOption = cardViewModel.M;
                    if (paymentOption != null) {
                        paymentOption.setShouldSaveCard(true);
                    }
                    cardViewModel.s.setValue(true);
                }
                cardFragment.b();
                break;
            case 8:
                com.payu.ui.view.fragments.f2 emiFragment = (com.payu.ui.view.fragments.f2) target;
                com.payu.ui.viewmodel.i offerViewModel = emiFragment.B;
                if (offerViewModel != null) {
                    offerViewModel.s.setValue(true);
                }
                com.payu.ui.viewmodel.t cardTenureViewModel = emiFragment.B;
                if (cardTenureViewModel != null) {
                    cardTenureViewModel.C();
                }
                // requireActivity throws if the fragment is no longer attached, so this line
                // assumes the fragment is still on screen.
                CommonUIViewUtils.updateLayoutSecurity(emiFragment.requireActivity(), false);
                break;
            case 9:
                com.payu.ui.view.fragments.t2 checkoutFragment2 = (com.payu.ui.view.fragments.t2) target;
                com.payu.ui.viewmodel.u bankViewModel = checkoutFragment2.B;
                if (bankViewModel != null) {
                    bankViewModel.j_3.setValue(true);
                }
                break;
            case 10:
            default:
                com.payu.ui.view.fragments.f3 cardListFragment = (com.payu.ui.view.fragments.f3) target;
                if (cardListFragment.getActivity() != null && !cardListFragment.requireActivity().isFinishing()) {
                    TextView btnMoreCard = cardListFragment.A;
                    CharSequence btnText = btnMoreCard != null ? btnMoreCard.getText() : null;
                    String btnTextStr = String.valueOf(btnText);
                    Context application = cardListFragment.requireActivity().getApplicationContext();
                    btnTextStr.equals(application.getString(com.payu.ui.g.payu_view_more_cards));
                }
                com.payu.ui.viewmodel.a cardsViewModel = cardListFragment.t_2;
                if (cardsViewModel != null) {
                    TextView btnMoreCard2 = cardListFragment.A;
                    CharSequence btnText2 = btnMoreCard2 != null ? btnMoreCard2.getText() : null;
                    String btnTextStr = String.valueOf(btnText2);
                    Context application = cardsViewModel.H;
                    String viewMoreStr = application.getString(com.payu.ui.g.payu_view_more_cards);
                    // Case-sensitive check of the button label against the localized view-more
                    // string, so the label itself carries the toggle state.
                    boolean containsViewMore = kotlin.text.StringsKt.contains(btnTextStr, viewMoreStr, false);
                    // Example: with the label showing view-more, v becomes the view-less text, w
                    // becomes true and M receives J. The next click then takes the else branch,
                    // sets w to false and restores the view-more label.
                    if (containsViewMore) {
                        Context application2 = cardsViewModel.H;
                        String viewLessStr = application2.getString(com.payu.ui.g.payu_view_less_cards);
                        cardsViewModel.v.setValue(viewLessStr);
                        cardsViewModel.w.setValue(true);
                        cardsViewModel.M.setValue(cardsViewModel.J);
                    } else {
                        cardsViewModel.w.setValue(false);
                        Context application3 = cardsViewModel.H;
                        String viewMoreStr2 = application3.getString(com.payu.ui.g.payu_view_more_cards);
                        cardsViewModel.v.setValue(viewMoreStr2);
                    }
                }
                break;
        }
    }
}
