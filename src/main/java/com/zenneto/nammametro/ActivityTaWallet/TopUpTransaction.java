/*
 * Plain data holder for one wallet top-up record, with public mutable fields.
 */
package com.zenneto.nammametro.ActivityTaWallet;

import java.util.Date;

public final class TopUpTransaction {
    public String transactionId;
    public Date date;
    public String amount;
    public int status;
    public String paymentId;
}
