/*
 * Serializable record describing one bank, with flags for whether debit and credit cards are
 * accepted. Both flags start false and only jurge switches them on, one capability string per
 * call, so a bank that supports both needs two calls. The setters store values as given, with no
 * checks.
 */
package com.belnofen.nine.pay.plug.beans;

import java.io.Serializable;

public class BankInfo implements Serializable {
    private String bankId;
    private String bankName;
    private String bankType;
    private String bankIndex;
    /**
     * A boolean here, while BindCardInfo keeps a field of the same name as a String, so copying
     * between them needs a conversion.
     */
    private boolean chanIfUse;
    private boolean canDebit;
    private boolean canCredit;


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

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getBankIndex() {
        return bankIndex;
    }

    public void setBankIndex(String bankIndex) {
        this.bankIndex = bankIndex;
    }

    public boolean isChanIfUse() {
        return chanIfUse;
    }

    public void setChanIfUse(boolean chanIfUse) {
        this.chanIfUse = chanIfUse;
    }

    public boolean isCanDebit() {
        return canDebit;
    }

    public void setCanDebit(boolean canDebit) {
        this.canDebit = canDebit;
    }

    public boolean isCanCredit() {
        return canCredit;
    }

    public void setCanCredit(boolean canCredit) {
        this.canCredit = canCredit;
    }

    /**
     * Only the exact uppercase strings "CREDIT" and "DEBIT" match; null, empty or any other text
     * leaves both flags unchanged, and a flag once set is never cleared here. For example,
     * jurge("DEBIT") followed by jurge("CREDIT") leaves both true, while jurge("debit") changes
     * nothing.
     */
    public void jurge(String capabilities) {
        if (null != capabilities && !"".equals(capabilities)) {
            if (capabilities.equals("CREDIT")) {
                setCanCredit(true);
            } else if (capabilities.equals("DEBIT")) {
                setCanDebit(true);
            }
        }
    }

    @Override
    public String toString() {
        return "BankInfo{" +
                "bankId='" + bankId + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankType='" + bankType + '\'' +
                ", bankIndex='" + bankIndex + '\'' +
                ", chanIfUse=" + chanIfUse +
                ", canDebit=" + canDebit +
                ", canCredit=" + canCredit +
                '}';
    }
}
