package com.zenneto.nammametro.Activity;

import android.content.Intent;
import android.util.Log;

import com.renvalio.compare.ck;
import com.renvalio.compare.dk;
import com.renvalio.compare.i7;
import com.renvalio.compare.mh;
import com.renvalio.compare.network.model.analytics.CHEGEvents;
import com.renvalio.compare.network.model.giftcard.GiftCard;
import com.renvalio.compare.p7;
import com.renvalio.compare.zj;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One handler serves two callback kinds, and target must match the one that fires: a chip check
 * casts it to mh, an activity result casts it to QrTicketPurchaseActivity. A mismatch throws
 * ClassCastException.
 */
public final class PurchaseCallbackHandler implements androidx.activity.result.b, ChipGroup.c {
    public final Object target;

    public PurchaseCallbackHandler(Object target) {
        this.target = target;
    }

    @Override // com.google.android.material.chip.ChipGroup.c
    public final void b(ChipGroup chipGroup, int checkedId) {
        final mh fragment = (mh) this.target;
        fragment.x = chipGroup;
        // Every chip is first reset to the unselected colours so the previous selection loses its
        // highlight. The checked chip is recoloured after this loop, so the order matters.
        int childCount = chipGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            chip.setChipBackgroundColorResource(i7.chegBgLight);
            chip.setTextColor(androidx.core.content.a.d.a(fragment.requireContext(), i7.chegSecondaryText));
        }
        // -1 means the selection was cleared: all chips stay unselected and no event is sent.
        if (checkedId != -1) {
            GiftCard giftCard = fragment.v;
            // With no gift card this gives the text "null", not a null reference.
            String productId = String.valueOf(giftCard != null ? giftCard.getProductId() : null);
            String page = ck.BUY_NOW_PAGE.getPage();
            String timestamp;
            try {
                // A new formatter per call, since SimpleDateFormat is not thread-safe. The result
                // is local time to the millisecond with no zone offset. If formatting fails, the
                // event is still sent with an empty timestamp.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH);
                simpleDateFormat.setLenient(true);
                timestamp = simpleDateFormat.format(new Date());
            } catch (Exception e) {
                Log.e("Exception", String.valueOf(e));
                timestamp = "";
            }
            zj action = zj.CHOOSE_AMOUNT;
            CHEGEvents event = new CHEGEvents(productId, page, timestamp, action.getId(), action.getId(), null, null, null, null, 480, null);
            dk.c(event);
            ((Chip) chipGroup.findViewById(checkedId)).setChipBackgroundColorResource(i7.slectedChipColor);
            ((Chip) chipGroup.findViewById(checkedId)).setTextColor(androidx.core.content.a.d.a(fragment.requireContext(), i7.chegWhite));
            com.renvalio.compare.databinding.r3 binding = fragment.t_2;
            com.renvalio.compare.databinding.r3 shownBinding = binding;
            if (binding == null) {
                shownBinding = null;
            }
            shownBinding.E.setVisibility(8);
            // strip the rupee symbol and thousands separators before parsing the amount
            String amount = kotlin.text.p.D(kotlin.text.p.D(((Chip) chipGroup.findViewById(checkedId)).getText().toString(), fragment.getResources().getString(p7.cheg_rupee_symbol), "", false), ",", "", false);
            fragment.j(kotlin.text.o.w(amount));
        }
    }

    @Override // androidx.activity.result.b
    public final void a(Object obj) {
        QrTicketPurchaseActivity qrTicketPurchaseActivity = (QrTicketPurchaseActivity) this.target;
        androidx.activity.result.a activityResult = (androidx.activity.result.a) obj;
        int i = QrTicketPurchaseActivity.defaultValue;
        qrTicketPurchaseActivity.getClass();
        // Only -1 goes on. Any other code, a null intent or an unrecognised PAYMENT_MODE returns
        // without doing anything. For both known modes, pendingPayload is set before
        // fetchRouteData is called.
        if (activityResult.a_4 == -1) {
            Intent intent = activityResult.b;
            if (intent != null) {
                String stringExtra = intent.getStringExtra("PAYMENT_MODE");
                if ("payU".equals(stringExtra)) {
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
