/*
 * Mutable holder for a card's balance and number, both kept as strings, and an int status. Nothing
 * is validated, and unset fields stay null or 0.
 */
package com.zenneto.nammametro.Models;

public class CardModel {

    private String cardBal;
    private String cardNo;
    private int cardStatus;

    public String getCardBal() { return cardBal; }
    public String getCardNo() { return cardNo; }
    public int getCardStatus() { return cardStatus; }
    public void setCardBal(String cardBal) { this.cardBal = cardBal; }
    public void setCardNo(String cardNo) { this.cardNo = cardNo; }
    public void setCardStatus(int cardStatus) { this.cardStatus = cardStatus; }
}
