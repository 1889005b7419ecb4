/*
 * Runs one HTTPS request off the calling thread. Each constructor stores its arguments and starts
 * the thread at once. run passes the url, an empty cookie string and the app files directory to
 * NativeServ.sendHttps. The reply goes back to the Handler as a Message whose what is the request
 * code. The constructor without a Context leaves filesDir null.
 */
package com.belnofen.nine.pay.plug.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.belnofen.nine.pay.plug.natives.NativeServ;

public class RequestThread extends Thread {
    protected static final String TAG = RequestThread.class.getName();

    private String filesDir;

    private String url;

    private String cookies;
    private Handler handler;
    private int requestCode;

    public RequestThread(int code, String url, Handler handler) {
        this.url = url;
        this.handler = handler;
        this.requestCode = code;
        this.cookies = "";
        // Because start() is called in the constructor, the request begins as soon as the object
        // exists, and a subclass constructor would run after the thread had already started.
        start();
    }

    public RequestThread(Context context, int code, String url, Handler handler) {
        this.filesDir = context.getFilesDir().toString();
        this.url = url;
        this.handler = handler;
        this.requestCode = code;
        this.cookies = "";
        start();
    }

    private void sendResult(int what, String obj) {
        Message msg = new Message();
        msg.what = what;
        // A null reply is reported as the string "0", so handlers always receive a String in obj.
        msg.obj = (obj == null ? "0" : obj);
        this.handler.sendMessage(msg);
    }

    @Override
    public void run() {
        super.run();
        String result = NativeServ.sendHttps(this.requestCode, this.url, this.cookies, this.filesDir);
        sendResult(this.requestCode, result);
    }

}
