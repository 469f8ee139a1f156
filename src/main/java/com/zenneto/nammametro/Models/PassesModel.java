/*
 * Mutable description of a purchasable pass: names in two languages, product id, fare, duration,
 * rules, ID-type choices and a deleted marker. Fare, duration and deleted are kept as raw strings
 * and never parsed. Each constructor fills only its own subset of fields. passType is set only
 * through setPassType.
 */
package com.zenneto.nammametro.Models;

import java.util.ArrayList;
import java.util.List;

public class PassesModel {
    private String passType;
    private String englishName;
    private String kannadaName;
    private String productID;
    private String fare;
    private String durationInDays;
    private List<String> rulesEng;
    private List<String> rulesKan;
    /**
     * These lists start empty only for the no-arg and eight-argument constructors. The two-list
     * constructor replaces them with whatever it is given, null included.
     */
    private List<String> idDropDownEng = new ArrayList<>();
    private List<String> idDropDownKan = new ArrayList<>();
    private String deleted;

    /**
     * Leaves every string and both rules lists null; only the two ID lists start out empty.
     */
    public PassesModel() {}

    /**
     * Stores the given lists by reference. Names, fare, rules and the other fields stay null.
     */
    public PassesModel(List<String> idDropDownEng, List<String> idDropDownKan) {
        this.idDropDownEng = idDropDownEng;
        this.idDropDownKan = idDropDownKan;
    }

    /**
     * Fills everything except passType and the two ID lists, which stay empty. The rules lists are
     * stored by reference.
     */
    public PassesModel(String englishName, String kannadaName, String productID, String fare, String durationInDays, String deleted, List<String> rulesEng, List<String> rulesKan) {
        this.englishName = englishName;
        this.kannadaName = kannadaName;
        this.productID = productID;
        this.fare = fare;
        this.durationInDays = durationInDays;
        this.deleted = deleted;
        this.rulesEng = rulesEng;
        this.rulesKan = rulesKan;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getDurationInDays() {
        return durationInDays;
    }

    public String getEnglishName() {
        return englishName;
    }

    public String getFare() {
        return fare;
    }

    /**
     * Returns the live list, so adding to it changes this model.
     */
    public List<String> getIdDropDownEng() {
        return idDropDownEng;
    }

    public List<String> getIdDropDownKan() {
        return idDropDownKan;
    }

    public String getKannadaName() {
        return kannadaName;
    }

    public String getPassType() {
        return passType;
    }

    public String getProductID() {
        return productID;
    }

    /**
     * Null unless set by the eight-argument constructor or setRulesEng.
     */
    public List<String> getRulesEng() {
        return rulesEng;
    }

    public List<String> getRulesKan() {
        return rulesKan;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setDurationInDays(String durationInDays) {
        this.durationInDays = durationInDays;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public void setFare(String fare) {
        this.fare = fare;
    }

    public void setIdDropDownEng(List<String> idDropDownEng) {
        this.idDropDownEng = idDropDownEng;
    }

    public void setIdDropDownKan(List<String> idDropDownKan) {
        this.idDropDownKan = idDropDownKan;
    }

    public void setKannadaName(String kannadaName) {
        this.kannadaName = kannadaName;
    }

    public void setPassType(String passType) {
        this.passType = passType;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public void setRulesEng(List<String> rulesEng) {
        this.rulesEng = rulesEng;
    }

    public void setRulesKan(List<String> rulesKan) {
        this.rulesKan = rulesKan;
    }
}
