/*
 * Handles clicks for many screens through one View.OnClickListener: the integer action code picks
 * a branch, and that branch casts the stored target object to the type it expects. The code and
 * the target must be paired by the caller, because a mismatch only shows up as a
 * ClassCastException when the view is clicked. The branches cover ticket and payment-option
 * selection, contact-form validation and sending, info and terms dialogs, a profile card, snooze
 * handling, clearing a search field, focus and sheet dismissal. The contact-form and gift-card
 * branches also record a click event with AnalyticsTracker, stamped with a millisecond local time
 * string.
 */
package com.zenneto.nammametro.Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.UiTexts;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;

import com.zenneto.nammametro.R;
import com.zenneto.nammametro.Utils.AppUtils;
import com.renvalio.compare.ActionId;
import com.renvalio.compare.AnalyticsTracker;
import com.renvalio.compare.CHEGLandingActivity;
import com.renvalio.compare.ContactUsSendJob;
import com.renvalio.compare.DataViewModel;
import com.renvalio.compare.EventName;
import com.renvalio.compare.GiftCardBuyNowFragment;
import com.renvalio.compare.GiftCardTermsDialog;
import com.renvalio.compare.NotificationPopupDialogFragment;
import com.renvalio.compare.PageName;
import com.renvalio.compare.PageName2;
import com.renvalio.compare.StringResourceIds;
import com.renvalio.compare.StyleResourceIds;
import com.renvalio.compare.contactus.CHEGContactUsActivity;
import com.renvalio.compare.databinding.FormBinding2;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.contactus.CHEGContactUs;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.utils.UiUtils;
import com.payu.custombrowser.Bank;
import com.payu.ui.model.adapters.viewholders.BankItemViewHolder;
import com.payu.ui.view.activities.CheckoutActivity;
import com.payu.ui.view.fragments.BottomSheetFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Holds only the action code and its target, so one instance can be set as the listener on a view
 * and reused on every click.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: codes 0 to 10 have their own case, and every other value,
     * negative ones included, falls into the default branch.
     */
    public final int actionId;
    /**
     * Declared as Object because its runtime type depends on the action code: for example, code 5
     * needs a CHEGContactUsActivity and code 4 needs a NotificationPopupDialogFragment.
     */
    public final Object target;

    /**
     * Stores the code without checking it against the target's type, so a wrong pairing is only
     * found at click time.
     */
    public ActionClickListener3(int emp, Object target) {
        this.actionId = emp;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 1:
                QrTicketPurchaseActivity this_1 = (QrTicketPurchaseActivity) target;
                // The selection type is set before validateAndProceed runs, so that call sees the
                // value 1 and not the earlier one.
                this_1.selectionType = 1;
                this_1.validateAndProceed();
                return;

            case 0:
                PaymentOptionsActivity this_ = (PaymentOptionsActivity) target;
                // Both radios are set explicitly, so after this click the wallet option is checked
                // and the PayU option is not.
                this_.radio_wallet.setChecked(true);
                this_.radio_payu.setChecked(false);
                return;

            case 5:
                com.renvalio.compare.contactus.CHEGContactUsActivity this_5 = (CHEGContactUsActivity) target;
                // Starts true, and each failed check clears it. Every check runs, so all bad
                // fields show their errors at once instead of stopping at the first.
                boolean isValid = true;

                FormBinding2 binding = this_5.binding;
                // Trimming makes a name of only spaces count as empty.
                if (StringsKt.trim(String.valueOf(binding.nameInput.getText())).toString().length() == 0) {
                    this_5.binding.nameInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_enter_name));
                    isValid = false;
                }

                // Validate email format
                Pattern emailPatt = Patterns.EMAIL_ADDRESS;
                Matcher matcher = emailPatt.matcher(StringsKt.trim(String.valueOf(this_5.binding.emailInput.getText())).toString());
                if (!matcher.matches()) {
                    this_5.binding.emailInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_enter_email));
                    isValid = false;
                }

                // An empty email already fails the pattern above, so this sets the same message
                // again and changes nothing.
                if (StringsKt.trim(String.valueOf(this_5.binding.emailInput.getText())).toString().length() == 0) {
                    this_5.binding.emailInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_enter_email));
                    isValid = false;
                }
                // Only the trimmed length is tested: "9876543210" passes, and 9 or 11 characters
                // fail.
                if (StringsKt.trim(String.valueOf(this_5.binding.phoneInput.getText())).toString().length() != 10) {
                    this_5.binding.phoneInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_msg_enter_valid_number));
                    isValid = false;
                }

                if (StringsKt.trim(String.valueOf(this_5.binding.messageInput.getText())).toString().length() == 0) {
                    this_5.binding.messageInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_enter_msg));
                    isValid = false;
                }
                // An empty summary gets its error here, and because of the else-if it also blocks
                // sending. So the form is sent only when the summary is filled in and every
                // earlier check left isValid true.
                if (StringsKt.trim(String.valueOf(this_5.binding.summaryInput.getText())).toString().length() == 0) {
                    this_5.binding.summaryInputLayout.setError(this_5.getResources().getString(/* id= */ StringResourceIds.error_enter_summary));
                } else if (isValid) {
                    // Submit is disabled before the send starts, so a second tap cannot start
                    // another request through this branch.
                    this_5.setSubmitEnabled(false);
                    DataViewModel dataViewModel = this_5.viewModel;
                    // The untrimmed texts are sent, even though validation looked at trimmed ones.
                    String name = String.valueOf(this_5.binding.nameInput.getText());
                    String email = String.valueOf(this_5.binding.emailInput.getText());
                    String subject = this_5.binding.topicDropdown.getText().toString();
                    String contactNumber = String.valueOf(this_5.binding.phoneInput.getText());
                    String summary = String.valueOf(this_5.binding.summaryInput.getText());
                    String message = String.valueOf(this_5.binding.messageInput.getText());
                    // The same organization value goes with every contact request.
                    String organization = "BMRCL";

                    // Create a new CHEGContactUs
                    CHEGContactUs contactUs = new CHEGContactUs(name, email, "", subject, contactNumber, summary, message, organization);

                    // Send the contact request on a background coroutine
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(dataViewModel), dataViewModel.exceptionHandler.plus(kotlinx.coroutines.Dispatchers.getIO()),
                            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new ContactUsSendJob(dataViewModel, contactUs).sendContactUsInfo(cont));

                    // launch returns at once, so this click event is recorded before the send
                    // finishes, whether it later succeeds or not.
                    String actionName = ActionId.CONTACT_US.getId();
                    String screenName = PageName2.CONTACT_US_PAGE.getPage();
                    // Stays empty if formatting throws, and the event is still saved with a blank
                    // time.
                    String currentTime = "";
                    try {
                        // The pattern gives date, a literal T, and time with milliseconds in the
                        // device time zone, with no offset. Locale.ENGLISH keeps the digits ASCII
                        // whatever the device language. Lenient affects only parsing, not
                        // formatting.
                        DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                        df.setLenient(true);
                        currentTime = df.format(new Date());
                    } catch (Exception exc) {
                        Log.e("Exception", String.valueOf(exc));
                    }
                    String eventName = EventName.EVENT_NAME_CLICK.getType();
                    String elementName = PageName.BUTTON.getPage();
                    // Arguments in order: action id, screen, time, event type, element, three
                    // blank fields and the app token.
                    CHEGEvents event = new CHEGEvents(
                            actionName,
                            screenName,
                            currentTime,
                            eventName,
                            elementName,
                            "",
                            "",
                            "",
                            com.renvalio.compare.RenvalioApplication.appToken
                    );

                    AnalyticsTracker.saveEvent(event);
                }
                break;

            case 2:
                final int monthlyFlow = 5;
                // The target here is a CardPagerAdapter, and its enclosing topUpScreen is passed
                // to the dialog as its host.
                AppUtils.showAlertDialog(R.drawable.info, View.GONE, monthlyFlow, ((TopUpScreen.CardPagerAdapter) target).topUpScreen, UiTexts.cardBalanceInfo, UiTexts.ok, UiTexts.close);
                return;

            case 8:
                BankItemViewHolder this_8 = (BankItemViewHolder) target;
                // Passes the holder and the clicked view to the static handler, which keeps the
                // per-row logic in BankItemViewHolder.
                BankItemViewHolder.handleClick(this_8, view);
                return;

            case 3:
                CHEGLandingActivity this_3 = (CHEGLandingActivity) target;
                Context context = CHEGLandingActivity.Companion.getAppContext();
                // GONE rather than INVISIBLE, so the dismissible header takes no space once hidden.
                this_3.getBinding().profileCard.setVisibility(View.GONE);
                // Once the card is hidden, the main container is shown through UiUtils.showView.
                UiUtils.showView(this_3.getBinding().mainContainer);
                return;

            case 4:
                NotificationPopupDialogFragment this_4 = (NotificationPopupDialogFragment) target;
                // dismissAllowingStateLoss also works after onSaveInstanceState, where plain
                // dismiss would throw IllegalStateException. The cost is that the dismissal may
                // not be restored.
                this_4.dismissAllowingStateLoss();
                return;

            case 6:
                GiftCardBuyNowFragment this_6 = (GiftCardBuyNowFragment) target;
                GiftCard giftCard = this_6.giftCard;
                // The terms dialog opens only when both the gift card and its product id are
                // non-null. Otherwise the code goes straight to analytics, so the click is logged
                // either way.
                if (giftCard != null) {
                    Number productId = giftCard.getProductId();
                    if (productId != null) {
                        // intValue narrows the id: a Long above Integer.MAX_VALUE would not keep
                        // its value.
                        int giftCardId = productId.intValue();
                        FragmentManager fragmentManager = this_6.getChildFragmentManager();
                        GiftCardTermsDialog dialog = new GiftCardTermsDialog();
                        Bundle args = new Bundle();
                        // Passing the id in the arguments Bundle keeps it when the framework
                        // re-creates the dialog fragment.
                        args.putInt("gift_card", giftCardId);
                        dialog.setArguments(args);
                        // Style 0 is DialogFragment.STYLE_NORMAL. The theme is set before show so
                        // that it takes effect.
                        dialog.setStyle(0, StyleResourceIds.DismissDialog);
                        // The child fragment manager ties the dialog to this fragment's lifecycle,
                        // and the tag is the dialog's class name.
                        dialog.show(fragmentManager, GiftCardTermsDialog.class.getName());
                    }
                }
                String screenName = PageName2.BUY_NOW_PAGE.getPage();
                String currentTime = "";
                try {
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                    df.setLenient(true);
                    currentTime = df.format(new Date());
                } catch (Exception exc) {
                    Log.e("Exception", String.valueOf(exc));
                }
                String eventName = EventName.EVENT_NAME_CLICK.getType();
                String elementName = PageName.TC.getPage();
                // Unlike the contact form, the action field is left blank here, and the element is
                // the terms link.
                CHEGEvents event = new CHEGEvents(
                        "",
                        screenName,
                        currentTime,
                        eventName,
                        elementName,
                        "",
                        "",
                        "",
                        com.renvalio.compare.RenvalioApplication.appToken
                );
                AnalyticsTracker.saveEvent(event);

                return;

            case 7:
                Bank this_7 = (Bank) target;
                String paymentMode1 = Bank.Version;
                // Snooze taps are counted separately during the backward journey and during the
                // normal flow.
                if (this_7.backwardJourneyStarted) {
                    this_7.snoozeCountBackwardJourney++;
                } else {
                    this_7.snoozeCount++;
                }
                // The interaction-time event is recorded on every tap, but the cancel-window event
                // only outside the backward journey.
                this_7.addEventAnalytics("snooze_interaction_time", "-1");
                if (!this_7.backwardJourneyStarted) {
                    this_7.addEventAnalytics("snooze_window_action", "snooze_cancel_window_click");
                }
                // The window is dismissed only after the counters and analytics are updated.
                this_7.dismissSnoozeWindow();
                return;

            case 9:
                CheckoutActivity this_9 = (CheckoutActivity) target;
                // The stored text is cleared first, so the field and inputText match after
                // setText.
                this_9.inputText = "";
                TextView textView = this_9.inputField;
                // Either view may be null; a missing one is skipped, and inputText is still
                // cleared.
                if (textView != null) {
                    textView.setText(Editable.Factory.getInstance().newEditable(this_9.inputText));
                }
                ImageView imageView = this_9.clearButton;
                if (imageView != null) {
                    // With the text now empty, the clear button is hidden.
                    imageView.setVisibility(View.GONE);
                    return;
                }
                return;

            case 10:
                View view2 = (ConstraintLayout) target;
                int defaultValue = CheckoutActivity.defaultValue;
                // Moves focus to the clicked layout; the boolean result of requestFocus is not
                // used.
                view2.requestFocus();
                return;

            default:
                // Reached by any code not listed above, so the target must be a
                // BottomSheetFragment.
                BottomSheetFragment this_11 = (BottomSheetFragment) target;
                com.google.android.material.bottomsheet.BottomSheetDialogFragment sheetDialog = this_11.bottomSheet;
                // If no sheet is held, the click does nothing.
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
