/* Stand-in for the payment gateway SDK's checkout payment view model (billing SDK, not served): the members its callers use. */
package com.payu.ui.viewmodel;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.payu.base.models.OlwPaymentOption;
import com.payu.base.models.PaymentMode;
import com.payu.base.models.PaymentOption;
import com.payu.base.models.PaymentType;
import java.util.ArrayList;

public class b0 extends ViewModel {
    public Context a_4;
    public Bundle r0;
    public MutableLiveData<Long> w0 = new MutableLiveData<>();
    public MutableLiveData<Event<Boolean>> e_3 = new MutableLiveData<>();
    public MutableLiveData<Object> H = new MutableLiveData<>();
    public MutableLiveData<Fragment> A = new MutableLiveData<>();
    public MutableLiveData<Boolean> w1 = new MutableLiveData<>();
    public ArrayList<PaymentMode> n1_2 = new ArrayList<>();
    public ArrayList<?> y0;
    public Object h0_2;
    public com.payu.otpparser.OtpParser d1;
    public boolean k0;
    public String mobileNumber;
    public String offerRequest;

    /** The offer request text. */
    public String a() {
        return offerRequest;
    }

    public String N() {
        return mobileNumber;
    }

    public void P() {
    }

    public void S() {
    }

    /** Starts the payment with the given option. */
    public void b(PaymentOption paymentOption) {
    }

    public void g(Context context, OlwPaymentOption paymentOption) {
    }

    public void m(Fragment fragment, String tag, PaymentType paymentType) {
    }

    public void n(Object offerInfo) {
    }

    public void y(ArrayList<?> savedOptions) {
    }

    public static Object l(b0 viewModel, ArrayList<PaymentMode> quickOptions) {
        return quickOptions;
    }

    public static void r(b0 viewModel) {
    }

    public static void s(b0 viewModel, Object a, Object b, Object c, Object d, boolean e, boolean f, int mask) {
    }

    public android.app.Application q0;
    public MutableLiveData<Boolean> c0 = new MutableLiveData<>();
    public MutableLiveData<com.payu.ui.model.models.ToolTipModel> b0 = new MutableLiveData<>();
    public MutableLiveData<Boolean> B = new MutableLiveData<>();
    public MutableLiveData<Boolean> p_3 = new MutableLiveData<>();
    public PaymentOption f_3;

    public void B(boolean show) {
        B.setValue(show);
    }

    public void Q() {
    }

    public void k(OlwPaymentOption paymentOption) {
    }

    public void showChangeOfferView(boolean show) {
    }

    public void G(boolean show) {
    }
    public String b1;

    public void onCardBinInfo(com.payu.base.models.CardBinInfo cardBinInfo) {
    }

    public void c(Object selectedOfferInfo) {
    }

    /** Checks the entered OTP. */
    public void v(boolean isNewUser, String mobile, String otp, kotlin.jvm.functions.Function0<kotlin.Unit> onProceed) {
    }

    /** Sends the OTP again. */
    public void F(String mobile) {
    }
    public MutableLiveData<Boolean> s = new MutableLiveData<>();
    public MutableLiveData<Boolean> K0 = new MutableLiveData<>();

    /** The modes shown first, from the quick options. */
    public Object l(ArrayList<PaymentMode> quickOptions) {
        return quickOptions;
    }

    public void K(ArrayList<PaymentMode> recommendedOptions) {
    }

    public void L(ArrayList<PaymentMode> quickOptions) {
    }

    public void M() {
    }

    /** Hands the payment result to the merchant. */
    public void x(String merchantResponse, String payuResponse) {
    }
}
