package com.pelverio.hutao.model;

/**
 * One request's settings, read from assets/url.xml; id is the HttpConfig code.
 */
public class HttpConfigBean {

    public enum Method {
        GET, POST
    }

    /** The notification shown when a request ends, when showNotify is set. */
    public static class Notify {
        final String name;
        final int id;

        Notify(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    final int id;
    final String actioin;
    final Method method;
    final long timeout;
    final boolean cach;
    final boolean header;
    final boolean needLogin;
    final boolean showLoadDialog;
    final boolean showToast;
    final boolean showNotify;
    Notify nofity;

    public HttpConfigBean(int id, String actioin, Method method, long timeout, boolean cach, boolean header,
                          boolean needLogin, boolean showLoadDialog, boolean showToast, boolean showNotify) {
        this.id = id;
        this.actioin = actioin;
        this.method = method;
        this.timeout = timeout;
        this.cach = cach;
        this.header = header;
        this.needLogin = needLogin;
        this.showLoadDialog = showLoadDialog;
        this.showToast = showToast;
        this.showNotify = showNotify;
    }

    public void setNofity(String name, int id) {
        this.nofity = new Notify(name, id);
    }

    public int getId() {
        return id;
    }

    public String getActioin() {
        return actioin;
    }

    public Method getMethod() {
        return method;
    }

    public long getTimeout() {
        return timeout;
    }

    public boolean isCach() {
        return cach;
    }

    public boolean isHeader() {
        return header;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isShowLoadDialog() {
        return showLoadDialog;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public boolean isShowNotify() {
        return showNotify;
    }

    public Notify getNofity() {
        return nofity;
    }
}
