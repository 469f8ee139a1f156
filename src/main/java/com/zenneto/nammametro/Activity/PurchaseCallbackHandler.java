/*
 * Serves two callers through one shared target. As a ChipGroup listener the target must be a
 * GiftCardBuyNowFragment, and as an activity result callback it must be a
 * QrTicketPurchaseActivity; otherwise the cast throws. Chip changes restyle the chips, record an
 * analytics event and parse the chosen amount, while activity results pick the payment mode and
 * start route loading.
 */
package com.zenneto.nammametro.Activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.renvalio.compare.PageName2;
import com.renvalio.compare.AnalyticsTracker;
import com.renvalio.compare.ColorResourceIds;
import com.renvalio.compare.GiftCardBuyNowFragment;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.StringResourceIds;
import com.renvalio.compare.ActionId;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PurchaseCallbackHandler implements androidx.activity.result.ActivityResultCallback, ChipGroup.OnCheckedChangeListener {
    public final Object target;

    public PurchaseCallbackHandler(Object target) {
        this.target = target;
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        final GiftCardBuyNowFragment fragment = (GiftCardBuyNowFragment) this.target;
        fragment.setChipGroup(chipGroup);
        int childCount = chipGroup.getChildCount();
        // Every chip is first reset to the unselected colours, so only the newly checked one ends
        // up highlighted. Each child must be a Chip, or the cast throws.
        for (int i = 0; i < childCount; i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            chip.setChipBackgroundColorResource(ColorResourceIds.chegBgLight);
            chip.setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), ColorResourceIds.chegSecondaryText));
        }
        // checkedId is -1 when the selection is cleared. In that case all chips stay unselected,
        // and no event, price change or amount update happens.
        if (checkedId != -1) {
            GiftCard giftCard = fragment.getGiftCard();
            // With no gift card, String.valueOf(null) gives the text "null" as the product id
            // instead of throwing.
            String productId = String.valueOf(giftCard != null ? giftCard.getProductId() : null);
            String page = PageName2.BUY_NOW_PAGE.getPage();
            String timestamp;
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                simpleDateFormat.setLenient(true);
                // The timestamp is local time with milliseconds and no time zone. If formatting
                // fails, the event carries an empty timestamp instead.
                timestamp = simpleDateFormat.format(new Date());
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
                timestamp = "";
            }
            ActionId action = ActionId.CHOOSE_AMOUNT;
            // The action id is passed in two argument positions.
            CHEGEvents event = new CHEGEvents(productId, page, timestamp, action.getId(), action.getId(), "", "", "", com.renvalio.compare.RenvalioApplication.appToken);
            AnalyticsTracker.saveEvent(event);
            ((Chip) chipGroup.findViewById(checkedId)).setChipBackgroundColorResource(ColorResourceIds.slectedChipColor);
            ((Chip) chipGroup.findViewById(checkedId)).setTextColor(androidx.core.content.ContextCompat.getColor(fragment.requireContext(), ColorResourceIds.chegWhite));
            fragment.binding.priceText.setVisibility(View.GONE);
            // strip the rupee symbol and thousands separators before parsing the amount
            String amount = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(((Chip) chipGroup.findViewById(checkedId)).getText().toString(), fragment.getResources().getString(StringResourceIds.cheg_rupee_symbol), "", false), ",", "", false);
            // For a chip that reads the rupee symbol followed by 1,000, the two replacements leave
            // "1000", so the amount becomes 1000. Text that is still not a plain integer makes
            // toIntOrNull return null, and null is passed on.
            fragment.updateSelectedAmount(kotlin.text.StringsKt.toIntOrNull(amount));
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        QrTicketPurchaseActivity qrTicketPurchaseActivity = (QrTicketPurchaseActivity) this.target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
        qrTicketPurchaseActivity.getClass();
        // Only an OK result that carries data is handled. A cancelled result, missing data, or a
        // PAYMENT_MODE other than "payU" or "nammaWallet" is ignored.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                String stringExtra = intent.getStringExtra("PAYMENT_MODE");
                if ("payU".equals(stringExtra)) {
                    // The mode is stored before fetchRouteData is called, so it is already in
                    // place when that call runs.
                    qrTicketPurchaseActivity.pendingPayload = "payU";
                    qrTicketPurchaseActivity.fetchRouteData();
                    return;
                } else if ("nammaWallet".equals(stringExtra)) {
                    qrTicketPurchaseActivity.pendingPayload = "nammaWallet";
                    qrTicketPurchaseActivity.fetchRouteData();
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
