package com.pelverio.hutao.android.listener;

import android.util.Patterns;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * Decides which custom row a text message gets. A message carries no marker for shares or
 * clickable items, so isShare and isClick are false; a link is a text that is a web address,
 * and a sent message that failed gets the retry row.
 */
public class ChatRowTypeChecker {
	private static final ChatRowTypeChecker instance = new ChatRowTypeChecker();

	public static ChatRowTypeChecker getInstance() {
		return instance;
	}

	public boolean isShare(EMMessage message) {
		return false;
	}

	public boolean isClick(EMMessage message) {
		return false;
	}

	public boolean isLink(EMMessage message) {
		if (!(message.getBody() instanceof TextMessageBody)) {
			return false;
		}
		String text = ((TextMessageBody) message.getBody()).getMessage();
		return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
	}

	public boolean isRetry(EMMessage message) {
		return message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.FAIL;
	}
}
