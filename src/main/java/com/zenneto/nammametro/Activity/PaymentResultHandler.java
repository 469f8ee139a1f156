/*
 * One object implements four callback interfaces for unrelated callers. Each method casts the
 * shared target to the type it needs, so an instance only works for the callback that matches the
 * object it was built with; any other callback throws ClassCastException. Chip changes are
 * forwarded to HorizontalAdapter, banner taps start a request from HomeScreen, player events pass
 * the current error to each listener, and run reports a UPI payment outcome.
 */
package com.zenneto.nammametro.Activity;

import com.zenneto.nammametro.Adapters.BannerAdapter;
import com.zenneto.nammametro.Adapters.BannerItem;
import com.zenneto.nammametro.Utils.AppUtils;
import com.google.android.gms.measurement.internal.e5;
import com.google.android.material.chip.ChipGroup;
import com.payu.ui.model.adapters.HorizontalAdapter;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.callbacks.WebViewListener;

public final class PaymentResultHandler implements BannerAdapter.OnBannerClickListener, com.google.android.exoplayer2.util.ListenerSet.Event, ChipGroup.OnCheckedChangeListener, com.payu.upisdk.upi.b {
    public final Object target;

    public PaymentResultHandler(Object obj) {
        this.target = obj;
    }

    @Override // com.google.android.material.chip.ChipGroup.OnCheckedChangeListener
    public final void onCheckedChanged(ChipGroup chipGroup, int checkedId) {
        HorizontalAdapter.HorizontalViewHolder.b((HorizontalAdapter) this.target, chipGroup, checkedId);
    }

    @Override // com.zenneto.nammametro.Adapters.BannerAdapter.OnBannerClickListener
    public final void onBannerClick(BannerItem bannerItem) {
        HomeScreen homeScreen = (HomeScreen) this.target;
        homeScreen.getClass();
        // The banner message is stored on HomeScreen first, and AppUtils.startRequest is then
        // called with that same stored value.
        homeScreen.pendingMessage = bannerItem.message;
        AppUtils.startRequest(homeScreen, homeScreen.pendingMessage);
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.Player state = (com.google.android.exoplayer2.Player) this.target;
        com.google.android.exoplayer2.Player.Listener listener = (com.google.android.exoplayer2.Player.Listener) obj;
        // Called once for each registered listener. getPlayerError() returns null when there is no
        // error, so listeners also learn when an error has cleared.
        listener.onPlayerErrorChanged(state.getPlayerError());
    }

    @Override // java.lang.Runnable
    public final void run() {
        e5 task = (e5) this.target;
        // Nothing is reported once the object held in task.b_3 reports isFinishing() or
        // isDestroyed().
        if (((com.payu.upisdk.upi.c) task.b_3).a_4.isFinishing() || ((com.payu.upisdk.upi.c) task.b_3).a_4.isDestroyed()) {
            return;
        }
        // The boolean field picks onPaymentSuccess or onPaymentFailure on the callback registered
        // in the SDK singleton. When no callback is registered, only a log message is written and
        // no outcome reaches the app.
        if (((com.payu.upisdk.upi.c) task.b_3).e) {
            PayUUPICallback payUUPICallback = com.payu.upisdk.k.SINGLETON.f;
            if (payUUPICallback != null) {
                payUUPICallback.onPaymentSuccess(((com.payu.upisdk.upi.c) task.b_3).c, ((com.payu.upisdk.upi.c) task.b_3).f);
            } else {
                com.payu.upisdk.util.a.a("Class Name: " + e5.class.getCanonicalName() + "| No PayUUpiSdkCallback found, used when trying payment through CB, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
            }
        } else {
            PayUUPICallback payUUPICallback2 = com.payu.upisdk.k.SINGLETON.f;
            if (payUUPICallback2 != null) {
                payUUPICallback2.onPaymentFailure(((com.payu.upisdk.upi.c) task.b_3).c, ((com.payu.upisdk.upi.c) task.b_3).f);
            } else {
                com.payu.upisdk.util.a.a("Class Name: " + e5.class.getCanonicalName() + " | No PayUUpiSdkCallback found, used when trying payment through UPI SDK, please assign a callback: com.payu.upisdk.UpiData.setPayUPICallback(PayUUPICallback payUPICallback)");
            }
        }
        ((com.payu.upisdk.upi.c) task.b_3).g.setPaymentType("none");
        com.payu.upisdk.upi.c upiPayment = (com.payu.upisdk.upi.c) task.b_3;
        // When a WebViewListener is present, it is told the payment finished and the screen is not
        // closed here. Without one, the screen is finished unless it is already finishing or
        // destroyed.
        WebViewListener webViewListener = upiPayment.h;
        if (webViewListener != null) {
            webViewListener.onPaymentFinished();
        } else if (!upiPayment.a_4.isFinishing() && !upiPayment.a_4.isDestroyed()) {
            upiPayment.a_4.finish();
        }
    }
}
