/* Stand-in for a task class of Google's measurement SDK (not a dependency here), named by the merged class
   com.zenneto.nammametro.Activity.PaymentResultHandler: a runnable holder of the UPI payment it reports on. */
package com.google.android.gms.measurement.internal;

public class e5 {
    public Object b_3;
}
