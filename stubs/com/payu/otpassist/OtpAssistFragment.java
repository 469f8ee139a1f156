/* Stand-in for the payment gateway SDK's OTP assist screen (billing SDK, not served): the members its callers use. */
package com.payu.otpassist;

import androidx.fragment.app.Fragment;

public class OtpAssistFragment extends Fragment {
    /** Shows or hides the loader. */
    public static void b(OtpAssistFragment fragment, Boolean show) {
    }

    /** Shows a message. */
    public static void b(OtpAssistFragment fragment, String message) {
    }

    public static void c(OtpAssistFragment fragment, String otp) {
    }

    public static void c(OtpAssistFragment fragment, Boolean enabled) {
    }

    public static void d(OtpAssistFragment fragment, Boolean enabled) {
    }

    public static void e(OtpAssistFragment fragment, Boolean enabled) {
    }
}
