/* Stand-in for the payment gateway SDK's NFC card reading screen (billing SDK, not served): the members its callers use. */
package com.payu.nfc.view;

import androidx.appcompat.app.AppCompatActivity;

public class NFCActivity extends AppCompatActivity {
    public static int y;

    /** Shows the reading result: title, icon, message, and whether it failed. */
    public void x(int title, int icon, int message, boolean failed) {
    }
}
