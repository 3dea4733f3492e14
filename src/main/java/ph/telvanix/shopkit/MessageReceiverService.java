package ph.telvanix.shopkit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import c.h.b.j_2;
import c.h.b.n;

import com.google.firebase.messaging.FirebaseMessagingService;

import d.b.b.w.s;
import d.f.a.a.i_2;

import java.net.URL;

import ph.telvanix.shopkit.activities.MainActivity;

public class MessageReceiverService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "shopkit_notif_channel";

    /**
     * Ids start at 1024 and increase per message, so each message posts a separate notification
     * rather than replacing the last. The counter is static and restarts with the process.
     */
    private static int notificationId = 1024;

    private void alertNotification(s remoteMessage) {
        // Messages without a notification payload post nothing.
        if (remoteMessage == null || remoteMessage.e() == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Clears any existing task so a tap always opens a fresh MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mainActivity = PendingIntent.getActivity(this, 0, intent, 0);

        j_2 builder = new j_2(this, CHANNEL_ID);
        builder.s.icon = R.mipmap.ic_launcher;
        builder.e("ShopKit");
        builder.d(remoteMessage.e().a);
        // default priority
        builder.i = 0;
        builder.f = mainActivity;
        // public visibility
        builder.q = 1;
        builder.c(true);

        String imgUrl = remoteMessage.e().b;
        Uri imgUri = imgUrl == null ? null : Uri.parse(imgUrl);
        // Only URIs with an http-prefixed scheme are fetched as a large image.
        if (imgUri != null && imgUri.getScheme() != null && imgUri.getScheme().startsWith("http")) {
            // If the image fails to download, the notification still posts without it.
            try {
                URL url = new URL(imgUri.toString());
                Bitmap bitmap28BL = i_2.E(url);
                builder.f(bitmap28BL);
            } catch (Exception ignore) {
            }
        }
        n notificationManager = new n(this);
        int id = notificationId++;
        Notification notification = builder.a();
        // Notifications flagged for the side channel are queued there instead of posted directly
        Bundle extras = notification.extras;
        boolean useSideChannel = extras != null && extras.getBoolean("android.support.useSideChannel");
        if (useSideChannel) {
            n.a task = new n.a(
                    notificationManager.a_4.getPackageName(), id, null, notification);
            // The shared side-channel handler is created lazily under the lock, so only one
            // instance is ever built.
            synchronized (n.f) {
                if (n.g == null) {
                    n.g = new n.c_2(notificationManager.a_4.getApplicationContext());
                }
                n.g.c_4.obtainMessage(0, task).sendToTarget();
            }
            // Removes any directly posted notification with the same id, so only the queued copy
            // shows.
            notificationManager.b_4.cancel(null, id);
        } else {
            notificationManager.b_4.notify(null, id, notification);
        }
    }

    @Override
    public void onMessageReceived(s remoteMessage) {
        alertNotification(remoteMessage);
    }
}
