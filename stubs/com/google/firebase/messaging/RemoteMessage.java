// Stand-in for the Firebase Cloud Messaging message: a Bundle whose gcm.n.* keys make up its notification.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Bundle data;

    public RemoteMessage(Bundle data) {
        this.data = data;
    }

    public Notification getNotification() {
        for (String key : data.keySet()) {
            // Only the gcm.n. prefix counts here; Firebase also reads keys under gcm.notification.
            if (key.startsWith("gcm.n.")) {
                return new Notification(data.getString("gcm.n.body"), data.getString("gcm.n.image"));
            }
        }
        return null;
    }

    public static class Notification {
        private final String body;
        private final String imageUrl;

        Notification(String body, String imageUrl) {
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getBody() {
            return body;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
