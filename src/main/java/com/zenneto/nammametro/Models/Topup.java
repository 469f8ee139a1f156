/*
 * Describes one card top-up: its numeric id, card number, order and transaction ids, requested
 * amount, request time and a transaction status code. Fields are plain storage with no checks;
 * each starts as 0 or null until set.
 */
package com.zenneto.nammametro.Models;

import java.util.Date;

public class Topup {

    private int cardTopupId, transactionStatus;
    /**
     * The recharge amount is held as text, so any arithmetic on it needs parsing by the caller,
     * and a non-numeric value is stored without complaint.
     */
    private String rechargeAmt, transactionId, cardNo, orderId;
    /**
     * Getter and setter hand over the same Date object, so changing it after setRechargeReqOn also
     * changes this value.
     */
    private Date rechargeReqOn;

    public String getCardNo() {
        return cardNo;
    }

    public int getCardTopupId() {
        return cardTopupId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRechargeAmt() {
        return rechargeAmt;
    }

    public Date getRechargeReqOn() {
        return rechargeReqOn;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardTopupId(int cardTopupId) {
        this.cardTopupId = cardTopupId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRechargeAmt(String rechargeAmt) {
        this.rechargeAmt = rechargeAmt;
    }

    public void setRechargeReqOn(Date rechargeReqOn) {
        this.rechargeReqOn = rechargeReqOn;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

}
