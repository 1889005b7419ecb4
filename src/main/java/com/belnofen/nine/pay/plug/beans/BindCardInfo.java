/*
 * Serializable plain record of one bound bank card. It holds the bank it belongs to, the account
 * number, card type, holder name and ID, mobile number, CVV2, validity date and last trade time.
 * Every field is a String with a matching getter and setter and no parsing or checks, so values
 * keep whatever format the producer gave them, nulls included.
 */
package com.belnofen.nine.pay.plug.beans;

import java.io.Serializable;

public class BindCardInfo implements Serializable {
    private String bankSno;
    private String bankId;
    private String bankName;
    private String bankAccount;
    private String userMobile;
    private String bankIndex;
    private String cvv2;
    private String cardType;
    /**
     * Kept as a String, unlike the boolean chanIfUse in BankInfo, so the two cannot be assigned to
     * each other directly.
     */
    private String chanIfUse;
    private String cardHolder;
    private String idCardHolder;
    private String valDate;
    private String lastTradeTime;

    public String getBankSno() {
        return bankSno;
    }

    public void setBankSno(String bankSno) {
        this.bankSno = bankSno;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getBankIndex() {
        return bankIndex;
    }

    public void setBankIndex(String bankIndex) {
        this.bankIndex = bankIndex;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getChanIfUse() {
        return chanIfUse;
    }

    public void setChanIfUse(String chanIfUse) {
        this.chanIfUse = chanIfUse;
    }

    public String getCardHolder() {
        return cardHolder;
    }

    public void setCardHolder(String cardHolder) {
        this.cardHolder = cardHolder;
    }

    public String getIdCardHolder() {
        return idCardHolder;
    }

    public void setIdCardHolder(String idCardHolder) {
        this.idCardHolder = idCardHolder;
    }

    public String getValDate() {
        return valDate;
    }

    public void setValDate(String valDate) {
        this.valDate = valDate;
    }

    public String getLastTradeTime() {
        return lastTradeTime;
    }

    public void setLastTradeTime(String lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    /**
     * Prints every field in declaration order, each quoted; fields that were never set appear as
     * null inside the quotes.
     */
    @Override
    public String toString() {
        return "BindCardInfo{" +
                "bankSno='" + bankSno + '\'' +
                ", bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", bankIndex='" + bankIndex + '\'' +
                ", cvv2='" + cvv2 + '\'' +
                ", cardType='" + cardType + '\'' +
                ", chanIfUse='" + chanIfUse + '\'' +
                ", cardHolder='" + cardHolder + '\'' +
                ", idCardHolder='" + idCardHolder + '\'' +
                ", valDate='" + valDate + '\'' +
                ", lastTradeTime='" + lastTradeTime + '\'' +
                '}';
    }
}
