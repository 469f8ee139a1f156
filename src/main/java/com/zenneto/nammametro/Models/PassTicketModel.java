/*
 * Mutable record for one pass ticket: endpoints, pass type, holder details, fares, passenger
 * counts, cancellation, refund, payment and QR data. The constructor sets the travel date to today
 * via AppUtils.formatDate with style 2. It also sets the passenger count to
 * AppConfig.passengerMinCount and attaches a fresh PassengerCountModel. The other fields start at
 * Java defaults, except the validity and payment fields, which start as "NA". Accessors only store
 * and return values. No field is derived from another or checked against another.
 */
package com.zenneto.nammametro.Models;

import com.zenneto.nammametro.Utils.AppConfig;
import com.zenneto.nammametro.Utils.AppUtils;

import java.util.Date;

public class PassTicketModel {

    private String srcName;
    private String destName;
    private String gender;
    /**
     * The field name is capitalised, unlike its accessors. setPassType assigns it without "this"
     * because the parameter name differs only in case.
     */
    private String PassType;
    private String passTypeName;
    private String duration;
    private String userName;
    private String userIdNo;
    /**
     * Boxed values that stay null until set, so unboxing an unset fare throws
     * NullPointerException. totalFare is never computed from unitFare and passengerCount; each
     * must be set on its own.
     */
    private Double unitFare;
    private Double totalFare;
    /**
     * Independent of passengerCountModel's own passengerCount. On a fresh instance,
     * getPassengerCount() returns AppConfig.passengerMinCount while
     * getPassengerCountModel().getPassengerCount() returns 0.
     */
    private int passengerCount;
    private PassengerCountModel passengerCountModel;
    /**
     * Both counters start at 0 and accept any int. Nothing keeps them at or below passengerCount,
     * or keeps exits at or below entries.
     */
    private int passengerEnteredCount;
    private int passengerExitedCount;
    private int passTicketType;

    private int expiredTicketCount;

    /**
     * 0 until set; this class gives no meaning to particular values.
     */
    private int cancelStatus;
    private String cancelledOn;

    private String dateOfTravel;
    private String expiredOn;
    /**
     * "NA" rather than null, so readers get text before anything is set. The setters can still
     * store null.
     */
    private String validFrom     = "NA";
    private String validTill     = "NA";
    private int refundStatus;
    private String refundedOn;
    private String refundId;
    /**
     * Boxed values that stay null until a refund is recorded.
     */
    private Double refundCharges;
    private Double refundAmount;
    /**
     * Same "NA" default as the validity fields.
     */
    private String paymentId     = "NA";
    private String paymentMode   = "NA";
    private String transactionId;
    private String refundApprovedOn;
    private String usedOn;
    private String productId;
    /**
     * Public, and also reachable through accessors. A direct write bypasses setQrSerialNumber,
     * which does nothing more than assign anyway.
     */
    public  String qrSerialNumber;
    private String transactionOn;
    private String qrData;
    private int transactionStatus;

    public PassTicketModel() {
        // Evaluated once, at construction. An instance created just before midnight keeps the
        // earlier date unless setDateOfTravel is called.
        this.dateOfTravel    = AppUtils.formatDate(new Date( ), 2);
        this.passengerCount  = AppConfig.passengerMinCount;
        // Guarantees a non-null model until setPassengerCountModel is passed null.
        this.passengerCountModel = new PassengerCountModel();
    }

    public int getCancelStatus() {
        return cancelStatus;
    }

    public String getCancelledOn() {
        return cancelledOn;
    }

    public String getDateOfTravel() {
        return dateOfTravel;
    }

    public String getDestName() {
        return destName;
    }

    public String getDuration() {
        return duration;
    }

    public String getExpiredOn() {
        return expiredOn;
    }

    public int getExpiredTicketCount() {
        return expiredTicketCount;
    }

    public String getGender() {
        return gender;
    }

    public int getPassTicketType() {
        return passTicketType;
    }

    public String getPassType() {
        return PassType;
    }

    public String getPassTypeName() {
        return passTypeName;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    /**
     * Returns the held instance itself, so changes made through it change this ticket's counts.
     */
    public PassengerCountModel getPassengerCountModel() {
        return passengerCountModel;
    }

    public int getPassengerEnteredCount() {
        return passengerEnteredCount;
    }

    public int getPassengerExitedCount() {
        return passengerExitedCount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getProductId() {return productId;}

    public String getQrData() {
        return qrData;
    }

    public String getQrSerialNumber() { return qrSerialNumber; }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getRefundApprovedOn() {
        return refundApprovedOn;
    }

    public Double getRefundCharges() {
        return refundCharges;
    }

    public String getRefundId() {
        return refundId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundedOn() {
        return refundedOn;
    }

    public String getSrcName() {
        return srcName;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionOn() {
        return transactionOn;
    }

    public int getTransactionStatus() {
        return transactionStatus;
    }

    public Double getUnitFare() {
        return unitFare;
    }

    public String getUsedOn() {
        return usedOn;
    }

    public String getUserIdNo() {
        return userIdNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setCancelStatus(int cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public void setCancelledOn(String cancelledOn) {
        this.cancelledOn = cancelledOn;
    }

    public void setDateOfTravel(String dateOfTravel) {
        this.dateOfTravel = dateOfTravel;
    }

    public void setDestName(String destName) {
        this.destName = destName;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpiredOn(String expiredOn) {
        this.expiredOn = expiredOn;
    }

    public void setExpiredTicketCount(int expiredTicketCount) {
        this.expiredTicketCount = expiredTicketCount;
    }


    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setPassTicketType(int passTicketType) {
        this.passTicketType = passTicketType;
    }

    public void setPassType(String passType) { PassType = passType; }

    public void setPassTypeName(String passTypeName) { this.passTypeName = passTypeName; }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    /**
     * Keeps the caller's reference; later changes to that object show up here.
     */
    public void setPassengerCountModel(PassengerCountModel passengerCountModel) {
        this.passengerCountModel = passengerCountModel;
    }

    public void setPassengerEnteredCount(int passengerEnteredCount) {
        this.passengerEnteredCount = passengerEnteredCount;
    }

    public void setPassengerExitedCount(int passengerExitedCount) {
        this.passengerExitedCount = passengerExitedCount;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setProductId(String productId) {this.productId = productId;}

    public void setQrData(String qrData) {
        this.qrData = qrData;
    }

    public void setQrSerialNumber(String qrSerialNumber) { this.qrSerialNumber = qrSerialNumber; }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundApprovedOn(String refundApprovedOn) { this.refundApprovedOn = refundApprovedOn; }

    public void setRefundCharges(Double refundCharges) {
        this.refundCharges = refundCharges;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundedOn(String refundedOn) {
        this.refundedOn = refundedOn;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionOn(String transactionOn) {
        this.transactionOn = transactionOn;
    }

    public void setTransactionStatus(int transactionStatus) {
        this.transactionStatus = transactionStatus;
    }

    public void setUnitFare(Double unitFare) {
        this.unitFare = unitFare;
    }

    public void setUsedOn(String usedOn) {this.usedOn = usedOn;}

    public void setUserIdNo(String userIdNo) {
        this.userIdNo = userIdNo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Can replace the "NA" default with any string, including null.
     */
    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
