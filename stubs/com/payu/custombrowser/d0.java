/* Stand-in for the payment gateway SDK's custom browser fragment (billing SDK, not served): the members its callers use. */
package com.payu.custombrowser;

import androidx.fragment.app.Fragment;

public class d0 extends Fragment {
    public static int snoozeImageDownloadTimeout;
}
