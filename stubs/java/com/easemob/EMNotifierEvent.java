// Stands in for the EaseMob chat SDK's EMNotifierEvent (com.easemob), which is not served.
package com.easemob;

/** One chat event handed to an EMEventListener: its kind and its payload (a message for new messages). */
public class EMNotifierEvent {
    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck, EventNewCMDMessage
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
