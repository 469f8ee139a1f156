/* Stand-in for the payment gateway SDK's smart card list download task (billing SDK, not served): the members its callers use. */
package com.payu.nfc.tasks;

public class a extends com.payu.nfc.tasks.base.c {
    public com.payu.nfc.tasks.base.c.a b_3 = com.payu.nfc.tasks.base.c.a.PENDING;
    public Object j_3;
    public Done k = () -> { };

    /** Called when the task ends. */
    public interface Done {
        void a();
    }
}
