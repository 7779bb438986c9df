// Stand-in for Firebase Cloud Messaging's RemoteMessage: the sender, type, data payload and the
// optional notification part of a push message.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final String messageType;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Built from plain fields here; the real class is built from a Bundle.
     */
    public RemoteMessage(String from, String messageType, Map<String, String> data, Notification notification) {
        this.from = from;
        this.messageType = messageType;
        // A null data map becomes an empty one, so getData never returns null, as in Firebase.
        this.data = data == null ? new HashMap<>() : data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageType() {
        return messageType;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
