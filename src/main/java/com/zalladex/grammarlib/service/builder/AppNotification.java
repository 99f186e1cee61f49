/*
 * Base for notifications that post one message built from a title and a text resource. The
 * notification id doubles as the channel id, and the title becomes the channel name.
 */
package com.zalladex.grammarlib.service.builder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

abstract class AppNotification {

    private final Context context;

    AppNotification(Context context) {
        this.context = context;
    }

    void post(int id, int titleId, int textId) {
        String title = context.getString(titleId);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel must exist before notify on Android 8 and later. Creating one that already
        // exists only updates its name, so each post can register it again.
        manager.createNotificationChannel(new NotificationChannel("" + id, title, NotificationManager.IMPORTANCE_DEFAULT));
        // Posting again under the same id replaces the earlier notification of that kind.
        manager.notify(id, new Notification.Builder(context, "" + id)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(context.getString(textId))
                .build());
    }
}
