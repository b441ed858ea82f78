// Stand-in for com.google.firebase.messaging.RemoteMessage of Firebase Cloud Messaging (see FirebaseMessaging):
// a push message's sender and data, as the app's FirebaseMessagingService reads them.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final String from;
    private final Map<String, String> data;

    RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** Builds a message addressed to [to]; its data is what setData gave. */
    public static class Builder {
        private final Map<String, String> data = new HashMap<>();

        /**
         * The address is ignored and never stored, unlike Firebase, whose Builder keeps it as the
         * message's recipient.
         */
        public Builder(String to) {
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(null, data);
        }
    }
}
