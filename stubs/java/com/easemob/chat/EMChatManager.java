// Stands in for the EaseMob chat SDK's EMChatManager (com.easemob.chat), which is not served: no server, conversations in memory.
package com.easemob.chat;

import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMChatRoomChangeListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sign-in is a plain stand-in: any non-empty name and password succeed. Callbacks run at once on
 * the calling thread. A message sent goes into the conversation of its receiver.
 */
public class EMChatManager {
    /** Error code given to a callback when the call needs a signed-in user and there is none. */
    public static final int ERROR_NOT_LOGGED_IN = 201;

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
    private final Map<String, EMChatRoom> chatRooms = new HashMap<String, EMChatRoom>();
    private final List<EMChatRoomChangeListener> roomListeners = new CopyOnWriteArrayList<EMChatRoomChangeListener>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new LinkedHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private volatile String currentUser;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(ERROR_NOT_LOGGED_IN, "empty username or password");
            return;
        }
        currentUser = username;
        callback.onSuccess();
    }

    public synchronized void logout() {
        currentUser = null;
        chatRooms.clear();
        conversations.clear();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Conversations are kept in memory, so they are all loaded already. */
    public void loadAllConversations() {
    }

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        if (currentUser == null) {
            callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = chatRooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                chatRooms.put(roomId, room);
            }
        }
        callback.onSuccess(room);
    }

    public synchronized void leaveChatRoom(String roomId) {
        chatRooms.remove(roomId);
    }

    /** The room if the user has joined it, else null. */
    public synchronized EMChatRoom getChatRoom(String roomId) {
        return chatRooms.get(roomId);
    }

    public synchronized EMConversation getConversation(String username) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null) {
            conversation = new EMConversation(username);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        roomListeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        roomListeners.remove(listener);
    }

    /**
     * Puts the message into the conversation of its receiver (a resent message is not added
     * twice). Without a signed-in user it fails, and stays in the conversation as failed, to be resent.
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            message.status = EMMessage.Status.FAIL;
            getConversation(message.getTo()).addMessage(message);
            if (callback != null) {
                callback.onError(ERROR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        message.direct = EMMessage.Direct.SEND;
        message.setFrom(currentUser);
        message.status = EMMessage.Status.INPROGRESS;
        getConversation(message.getTo()).addMessage(message);
        message.status = EMMessage.Status.SUCCESS;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * The way in for a message from another user, as the server would deliver it (the stand-in
     * has no server): it goes into its conversation as unread and the listeners registered for
     * EventNewMessage are told.
     */
    public void receiveMessage(EMMessage message) {
        message.direct = EMMessage.Direct.RECEIVE;
        message.status = EMMessage.Status.SUCCESS;
        String key = message.getChatType() == EMMessage.ChatType.Chat ? message.getFrom() : message.getTo();
        getConversation(key).addMessage(message);
        List<EMEventListener> listeners = new ArrayList<EMEventListener>();
        synchronized (eventListeners) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(EMNotifierEvent.Event.EventNewMessage)) {
                    listeners.add(entry.getKey());
                }
            }
        }
        for (EMEventListener listener : listeners) {
            listener.onEvent(new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message));
        }
    }

    public void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        synchronized (eventListeners) {
            eventListeners.put(listener, Arrays.asList(events));
        }
    }

    public void unregisterEventListener(EMEventListener listener) {
        synchronized (eventListeners) {
            eventListeners.remove(listener);
        }
    }
}
