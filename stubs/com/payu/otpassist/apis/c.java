/* Stand-in for the payment gateway SDK's OTP assist status poll state (billing SDK, not served): the members its callers use. */
package com.payu.otpassist.apis;

import com.payu.otpassist.viewmodel.g;
import java.util.Timer;

public final class c {
    public static final c a_4 = new c();
    /** The poll timer; null once the poll ended. */
    public static Timer b;
    public static g c;
}
