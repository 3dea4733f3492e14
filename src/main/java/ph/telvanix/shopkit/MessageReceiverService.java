/*
 * Turns each incoming Firebase message that has a notification payload into a system notification
 * that opens MainActivity when tapped. onMessageReceived passes the message to alertNotification.
 * That method builds the notification on a fixed channel and, when the payload's image URL is http
 * or https, downloads it as the large icon. It then posts the notification under an id from a
 * static counter, which starts at 1024 for each process.
 */
package ph.telvanix.shopkit;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import utils.BitmapHelper;

import java.net.URL;

import ph.telvanix.shopkit.activities.MainActivity;

public class MessageReceiverService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "shopkit_notif_channel";

    private static int notificationId = 1024;

    private void alertNotification(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so they post nothing.
        if (remoteMessage == null || remoteMessage.getNotification() == null) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        // Tapping clears the existing task and starts MainActivity fresh.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent mainActivity = PendingIntent.getActivity(this, 0, intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle("ShopKit");
        builder.setContentText(remoteMessage.getNotification().getBody());
        // default priority
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        builder.setContentIntent(mainActivity);
        // public visibility
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setAutoCancel(true);

        String imgUrl = remoteMessage.getNotification().getImageUrl();
        Uri imgUri = imgUrl == null ? null : Uri.parse(imgUrl);
        // The prefix check accepts both "http" and "https"; a URL with no scheme is skipped.
        if (imgUri != null && imgUri.getScheme() != null && imgUri.getScheme().startsWith("http")) {
            // If the download fails, the notification is still posted without a large icon.
            try {
                URL url = new URL(imgUri.toString());
                Bitmap largeIcon = BitmapHelper.download(url);
                builder.setLargeIcon(largeIcon);
            } catch (Exception ignore) {
            }
        }
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        // Post-increment gives 1024 first, then 1025, so a new notification does not replace an
        // earlier one.
        int id = notificationId++;
        Notification notification = builder.build();
        notificationManager.notify(id, notification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        alertNotification(remoteMessage);
    }
}
