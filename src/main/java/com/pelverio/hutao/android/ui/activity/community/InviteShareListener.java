/*
 * Turns the result of a platform friend query into messages for InviteActivity's handler. On
 * completion it converts each returned user map into a Contact, appends it to the list given at
 * construction, and sends that list with code 1. Cancellation sends code 3 and an error sends code
 * 2, leaving the list and toast work to the handler.
 */
package com.pelverio.hutao.android.ui.activity.community;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.base.platform.util.Logger;
import com.pelverio.hutao.model.Contact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class InviteShareListener implements PlatformActionListener {
    final InviteActivity activity;
    final List contacts;

    InviteShareListener(InviteActivity activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // The total_number entry of the response is inserted directly into the hint text.
        activity.hintView.setText("共" + res.get("total_number") + "微博好友");
        ArrayList<HashMap<String, Object>> followList = (ArrayList<HashMap<String, Object>>) res.get("users");
        String logInfo = "好友列表： ";
        // The users entry must be a list of maps. Each name and profile_image_url value is
        // converted with String.valueOf, so a missing key yields the text "null".
        for (HashMap<String, Object> fans : followList) {
            String name = String.valueOf(fans.get("name"));
            logInfo += '\n' + name;
            String imgUrl = String.valueOf(fans.get("profile_image_url"));
            Contact contact = new Contact();
            contact.setContactName(name);
            contact.setContactImg(imgUrl);
            // Every contact built here gets flag 1.
            contact.setContactFlag(1);
            contacts.add(contact);
        }
        Logger.logError(logInfo);

        Message msg = new Message();
        msg.what = 1;
        // The whole list given to the constructor is sent, including any contacts it already held
        // before this call.
        msg.obj = contacts;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
    }
}
