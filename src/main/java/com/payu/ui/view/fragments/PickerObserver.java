/*
 * Reacts to PaymentButtonFragment LiveData in one of three ways, chosen by mode. In mode 0, a true
 * value with the mobile input present builds a HintRequest and marshals it into a credential
 * picker intent. That intent is wrapped in a PendingIntent and launched from the fragment, so the
 * chosen hint comes back to the fragment's onActivityResult under hintRequestCode. Mode 1 shakes
 * the input container on true, and every other mode sets the logo image from the posted
 * ImageDetails.
 */
package com.payu.ui.view.fragments;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.Observer;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;
import com.payu.ui.model.utils.ViewUtils;

public final class PickerObserver implements Observer {
    // Selects which LiveData value this observer handles
    public final int mode;
    public final PaymentButtonFragment fragment;

    public PickerObserver(PaymentButtonFragment paymentButtonFragment, int i) {
        this.mode = i;
        this.fragment = paymentButtonFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.mode;
        PaymentButtonFragment fragment = this.fragment;
        switch (i) {
            case 0: {
                Boolean it = (Boolean) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                // A false value or a missing mobile input view does nothing. A null context, as
                // when the fragment is detached, skips the picker without any message.
                if (it.booleanValue() && fragment.mobileInput != null) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Builds the credential hint picker intent and launches it for a result
                        CredentialPickerConfig pickerConfig = new CredentialPickerConfig(2, 1, false, true, false);
                        String[] accountTypes = new String[0];
                        HintRequest hintRequest = new HintRequest(2, pickerConfig, false, true, accountTypes, false, null, null);
                        com.google.android.gms.auth.api.credentials.b.a optionsBuilder = new com.google.android.gms.auth.api.credentials.b.a();
                        optionsBuilder.a_4 = Boolean.TRUE;
                        com.google.android.gms.auth.api.credentials.b options = new com.google.android.gms.auth.api.credentials.b(optionsBuilder);
                        com.google.android.gms.common.api.c client = new com.google.android.gms.auth.api.credentials.a(context,
                                options);
                        Context clientContext = client.a_4;
                        String logSessionId = ((com.google.android.gms.auth.api.a.a_2) client.d_3).b;
                        com.google.android.gms.common.internal.m.i(clientContext, "context must not be null");
                        // Without a stored log session id, a fresh one is made on each launch: 16
                        // random bytes encoded with Base64 flags 11 (URL_SAFE, NO_WRAP,
                        // NO_PADDING) give a 22-character string.
                        if (TextUtils.isEmpty(logSessionId)) {
                            byte[] randomBytes = new byte[16];
                            com.google.android.gms.internal.auth_api.c.a.nextBytes(randomBytes);
                            logSessionId = Base64.encodeToString(randomBytes, 11);
                        } else {
                            com.google.android.gms.common.internal.m.h(logSessionId);
                        }
                        Intent intent = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                                .putExtra("claimedCallingPackage", (String) null);
                        intent.putExtra("logSessionId", logSessionId);
                        // The request is written to a Parcel and marshalled to bytes before
                        // recycle, because the parcel must not be read after it goes back to the
                        // pool.
                        Parcel parcel = Parcel.obtain();
                        hintRequest.writeToParcel(parcel, 0);
                        byte[] requestBytes = parcel.marshall();
                        parcel.recycle();
                        intent.putExtra("com.google.android.gms.credentials.HintRequest", requestBytes);
                        // 0x8000000 is FLAG_UPDATE_CURRENT, so an existing PendingIntent with
                        // request code 2000 gets its extras replaced by these.
                        PendingIntent hintPickerIntent = PendingIntent.getActivity(clientContext, 2000, intent,
                                com.google.android.gms.internal.auth_api.d.a | 0x8000000);
                        try {
                            // The fragment sees the result under hintRequestCode, not the
                            // PendingIntent's 2000. A send failure is only printed, and the picker
                            // just does not appear.
                            fragment.startIntentSenderForResult(hintPickerIntent.getIntentSender(), fragment.hintRequestCode, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
            }
            case 1: {
                Boolean it2 = (Boolean) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                if (it2.booleanValue()) {
                    // Only a true value starts the shake; false is ignored.
                    ViewUtils.INSTANCE.shakeAnimationInView(fragment.inputContainer);
                    return;
                }
                return;
            }
            default: {
                ImageDetails imageDetails = (ImageDetails) obj;
                int initTrigger = PaymentButtonFragment.initTrigger;
                // Any mode other than 0 and 1 lands here, so the posted value must be
                // ImageDetails.
                ImageViewUtils.INSTANCE.setImage(fragment.logoImage, imageDetails);
                return;
            }
        }
    }
}
