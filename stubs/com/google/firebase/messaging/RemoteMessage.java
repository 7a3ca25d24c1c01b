// Stand-in for Firebase Cloud Messaging's RemoteMessage: an optional notification (title, body) and
// a data map.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    public static class Notification {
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

    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(Notification notification, Map<String, String> data) {
        this.notification = notification;
        this.data = data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * Unlike Firebase's RemoteMessage, whose getData never returns null, this stub returns the map
     * as passed, so a null map stays null.
     */
    public Map<String, String> getData() {
        return data;
    }
}
