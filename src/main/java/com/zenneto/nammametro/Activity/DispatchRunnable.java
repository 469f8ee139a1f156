/*
 * Runnable that carries out one deferred action chosen by type. The actions are showing a yes/no
 * confirmation dialog on the pass details screen, posting a top-up screen action to a handler,
 * reporting a released video decoder, or converting a fetched image into the payment SDK's image
 * model for a listener. The last action reloads checkout state and refetches config, payment
 * options and offers. Types 0 to 3 have their own cases, and any other value takes the checkout
 * path.
 */
package com.zenneto.nammametro.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenneto.nammametro.R;
import com.payu.assetprovider.enums.DrawableType;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.BaseApiLayer;
import com.payu.ui.SdkUiInitializer;
import com.payu.ui.model.utils.Utils;
import com.payu.ui.view.activities.CheckoutActivity;

/**
 * The constructor takes (target, type, argument), which is not the order the fields are declared
 * in. The type picks the case, and target and argument must match that case's casts.
 */
public final class DispatchRunnable implements Runnable {

    public final int type;
    public final Object argument;
    public final Object target;

    public DispatchRunnable(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PassUserDetails passUserDetails = (PassUserDetails) this.target;
                Context context = (Context) this.argument;
                ViewGroup viewGroup =
                        passUserDetails.findViewById(android.R.id.content);
                // Passing the content view as parent with attachToRoot false lets the layout's
                // root parameters resolve without adding the view there; the dialog takes it
                // through setView instead.
                View inflate = LayoutInflater.from(passUserDetails).inflate(R.layout.sucess_failure_dialog_pass, viewGroup, false);
                ImageView imageView = inflate.findViewById(R.id.success_failure_image);
                ((TextView) inflate.findViewById(R.id.text_message)).setText(R.string.confirm_pass_dialog);

                TextView textView = inflate.findViewById(R.id.success_failure_btn_pos);
                TextView textView2 = inflate.findViewById(R.id.success_failure_btn_neg);
                imageView.setBackgroundResource(R.drawable.info);

                // Button labels come from the argument context, while the inflater and the dialog
                // builder use the activity itself.
                textView.setText(context.getString(R.string.yes));
                textView2.setText(context.getString(R.string.no));

                textView.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.VISIBLE);
                AlertDialog.Builder builder = new AlertDialog.Builder(passUserDetails);
                builder.setView(inflate);
                builder.setCancelable(true);
                // The dialog is created before the listeners are set because both button listeners
                // are given this dialog instance.
                AlertDialog create = builder.create();
                textView.setOnClickListener(new ConfirmDialogClickListener(passUserDetails, 0,
                        create));
                // The no button gets a ClickHandler holding the same dialog; being cancelable, the
                // dialog can also be closed with back without pressing either button.
                textView2.setOnClickListener(new ClickHandler(0, create));
                create.show();
                return;
            case 1:
                TopUpScreen topUpScreen = (TopUpScreen) this.target;
                Handler handler = (Handler) this.argument;
                // getClass() throws NullPointerException here when target is null, before the
                // handler is touched.
                topUpScreen.getClass();
                // The screen action runs later on the thread of the handler's looper, not inside
                // this run.
                handler.post(new androidx.activity.ScreenActionRunnable(7, topUpScreen));
                return;
            case 2:
                com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher dispatcher =
                        (com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher) this.target;
                String str = (String) this.argument;
                dispatcher.decoderReleased(str);
                return;
            case 3:
                OnFetchImageListener onFetchImageListener =
                        (OnFetchImageListener) this.target;
                ImageDetails imageDetails = (ImageDetails) this.argument;
                com.payu.checkoutpro.factory.a factory = com.payu.checkoutpro.utils.j.a_4;

                com.payu.base.models.ImageDetails storedImageDetails;
                DrawableType drawableType = imageDetails.getDrawableType();
                // The switch map turns the drawable type's ordinal into a case number; case 1
                // yields a picture drawable and case 2 a bitmap, each carrying the same image
                // object.
                int drawableTypeCase = com.payu.checkoutpro.utils.f.$SwitchMap$com$payu$assetprovider$enums$DrawableType[drawableType.ordinal()];
                if (drawableTypeCase == 1) {
                    storedImageDetails = new com.payu.base.models.ImageDetails(com.payu.base.models.DrawableType.PictureDrawable, imageDetails.getImage());
                } else if (drawableTypeCase == 2) {
                    storedImageDetails = new com.payu.base.models.ImageDetails(com.payu.base.models.DrawableType.Bitmap, imageDetails.getImage());
                } else {
                    // Any other case number throws before the listener is called, so the listener
                    // gets nothing for that image.
                    throw new com.payu.nfc.exception.b();
                }
                onFetchImageListener.onImageGenerated(storedImageDetails);
                return;
            default:
                CheckoutActivity checkoutActivity = (CheckoutActivity) this.target;
                Bundle bundle = (Bundle) this.argument;
                com.payu.ui.viewmodel.b0 paymentViewModel = checkoutActivity.x_2;
                // Without a view model on the activity, the config, payment-option and offer
                // fetches are all skipped.
                if (paymentViewModel != null) {
                    paymentViewModel.r0 = bundle;
                    // The bundle and the current time in milliseconds are stored before any fetch
                    // is started.
                    paymentViewModel.w0.setValue(System.currentTimeMillis());
                    // The API layer is looked up again for each call, and a null layer skips only
                    // that one call.
                    BaseApiLayer apiLayer = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer != null) {
                        apiLayer.fetchConfig();
                    }
                    BaseApiLayer apiLayer2 = SdkUiInitializer.INSTANCE.getApiLayer();
                    if (apiLayer2 != null) {
                        apiLayer2.fetchPaymentOptions(paymentViewModel, new com.payu.ui.viewmodel.d(paymentViewModel,
                                1));
                    }
                }
                com.payu.ui.viewmodel.b0 paymentViewModel2 = checkoutActivity.x_2;
                if (paymentViewModel2 != null) {
                    // Offers are fetched only for non-SI transactions, with Boolean.FALSE as the
                    // first argument and the request string built by a().
                    if (!Utils.INSTANCE.isSiTxn$one_payu_ui_sdk_android_release()) {
                        String offerRequest = paymentViewModel2.a();
                        BaseApiLayer apiLayer3 = SdkUiInitializer.INSTANCE.getApiLayer();
                        if (apiLayer3 != null) {
                            apiLayer3.fetchOfferDetails(Boolean.FALSE, offerRequest, new com.payu.ui.viewmodel.m(paymentViewModel2, 0));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
