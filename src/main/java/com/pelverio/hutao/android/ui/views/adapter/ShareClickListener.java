/*
 * Shares an invitation on Sina Weibo through ShareSDK when a contact row's button is clicked. The
 * text joins the current username, the invite_message string, an @mention of the contact name and
 * a link built from domain_name and the current uid; the image URL comes from
 * UserPrefs.getImagLocal.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.Contact;

class ShareClickListener implements View.OnClickListener {

    final ContactAdapter adapter;
    final Contact contact;

    ShareClickListener(ContactAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.contact = item;
    }

    @Override
    public void onClick(final View v) {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        sp.setText(UserPrefs.getInstance().getUsername() + adapter.context.getResources().getString(R.string.invite_message) +
                "@" + contact.getContactName() + "," + adapter.context.getResources().getString(R.string.domain_name)
                + "/index.php?controller=community&action=userzoom&user_id=" + UserPrefs.getInstance().getUid());
        String path = UserPrefs.getInstance().getImagLocal();
        sp.setImageUrl(path);
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        // The result listener is set before share is called so the outcome reaches
        // ShareActionListener.
        weibo.setPlatformActionListener(new ShareActionListener(this));

        weibo.share(sp);
    }
}
