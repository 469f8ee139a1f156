/*
 * Runs one of three unrelated actions chosen by kind, casting target, payload and extra to the
 * types that action needs. Kind 0 builds a time-stamped QR bitmap for a pass screen and shows it.
 * Kind 1 writes a byte array through a sender's stream. Any other kind opens a fragment with the
 * EMI list for a payment view model and logs the click. The casts happen in run(), so arguments of
 * the wrong type fail only when the runnable executes.
 */
package com.zenneto.nammametro.Activity;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenneto.nammametro.Utils.AppUtils;
import com.google.zxing.WriterException;
import com.payu.base.models.PaymentFlowState;
import com.payu.base.models.PaymentModel;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentState;
import com.payu.ui.model.managers.OfferFilterManager;
import com.payu.ui.model.utils.AnalyticsUtils;

import java.util.ArrayList;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public MultiActionRunnable(int kind, Object target, Object payload, Object extra) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QrPassDetailsActivitySinglePass.QrRefreshTask task =
                        (QrPassDetailsActivitySinglePass.QrRefreshTask) target;
                Context context = (Context) payload;
                String qrTemplate = (String) extra;
                // <currentTime> becomes the epoch seconds in upper-case hex; 255 s gives "FF", so
                // each run within a new second encodes a different value.
                try {
                    // The QR content carries the current time in seconds as upper-case hex
                    task.activity.qrBitmap = AppUtils.generateQrCode(context,
                            qrTemplate.replace("<currentTime>",
                                    Long.toHexString(System.currentTimeMillis() / 1000L).toUpperCase()));
                    QrPassDetailsActivitySinglePass activity = task.activity;
                    // setImageBitmap touches a view, so kind 0 must run on the UI thread.
                    activity.binding.qrImage.setImageBitmap(activity.qrBitmap);
                } catch (WriterException e) {
                    // If encoding fails, the assignment never happens, and qrBitmap and the image
                    // keep their previous values.
                    e.printStackTrace();
                }
                break;
            }
            case 1: {
                com.google.android.exoplayer2.source.rtsp.o.f sender =
                        (com.google.android.exoplayer2.source.rtsp.o.f) target;
                byte[] data = (byte[]) payload;
                // Any exception from the write is caught here and not rethrown.
                try {
                    sender.a.write(data);
                } catch (Exception e) {
                    if (!sender.this$0.f) {
                        sender.this$0.a_4.getClass();
                    }
                }
                break;
            }
            default: {
                ArrayList emiList = (ArrayList) target;
                PaymentModel paymentModel = (PaymentModel) payload;
                com.payu.ui.viewmodel.b0 viewModel = (com.payu.ui.viewmodel.b0) extra;
                // A null flow state or payment option is tolerated; state, bank name and payment
                // type are then passed on as null.
                PaymentFlowState paymentFlowState = paymentModel.getPaymentFlowState();
                PaymentState state = paymentFlowState != null ? paymentFlowState.getPaymentState() : null;
                Fragment fragment = new com.payu.ui.view.fragments.f2();
                Bundle bundle = new Bundle();
                // emiList is a raw ArrayList; putParcelableArrayList needs its elements to be
                // Parcelable.
                bundle.putParcelableArrayList("emiList", emiList);
                bundle.putSerializable("paymentState", state);
                fragment.setArguments(bundle);
                // The offers for the EMI tenures are handled before the view model receives the
                // fragment.
                OfferFilterManager.INSTANCE.handleOfferListForEMITenures$one_payu_ui_sdk_android_release(emiList, viewModel);
                viewModel.m(fragment, null, null);
                AnalyticsUtils utils = AnalyticsUtils.INSTANCE;
                Application application = viewModel.q0;
                PaymentOption paymentOption = paymentModel.getPaymentOption();
                String bankName = paymentOption != null ? paymentOption.getBankName() : null;
                PaymentOption paymentOption1 = paymentModel.getPaymentOption();
                utils.logL3CTAClickEvent(application, bankName,
                        paymentOption1 != null ? paymentOption1.getPaymentType() : null);
                break;
            }
        }
    }
}
