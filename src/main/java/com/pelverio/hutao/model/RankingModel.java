/*
 * Holds one ranking row: an int flag plus userName, userVip, hookUp and fans, all kept as the
 * Strings given.
 */
package com.pelverio.hutao.model;

public class RankingModel {

    /**
     * A primitive int, so a row never given a flag reads 0; no range of values is checked here.
     */
    int flag;
    String userName;
    String userVip;
    String hookUp;
    String fans;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }

    public String getHookUp() {
        return hookUp;
    }

    public void setHookUp(String hookUp) {
        this.hookUp = hookUp;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }
}
