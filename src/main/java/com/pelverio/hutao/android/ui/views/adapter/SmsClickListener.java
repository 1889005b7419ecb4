/*
 * Opens an SMS composer addressed to the contact's phone through an ACTION_SENDTO intent with an
 * smsto URI, prefilled via the sms_body extra with the current username, the invite_message string
 * and a profile link built from domain_name and the current uid.
 */
package com.pelverio.hutao.android.ui.views.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelverio.hutao.R;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.Contact;

class SmsClickListener implements View.OnClickListener{

    final ContactAdapter adapter;
    final Contact contact;

    SmsClickListener(ContactAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.contact = item;
    }

    @Override
    public void onClick(final View v) {
        Uri smsToUri = Uri.parse("smsto:" + contact.getContactPhone());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);

        // Unlike the Weibo text, this body does not mention the contact's name.
        intent.putExtra("sms_body", UserPrefs.getInstance().getUsername()
                + adapter.context.getResources().getString(R.string.invite_message)
                + adapter.context.getResources().getString(R.string.domain_name)
                + "/index.php?controller=community&action=userzoom&user_id=" + UserPrefs.getInstance().getUid());
        adapter.context.startActivity(intent);
    }
}
