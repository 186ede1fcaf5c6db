/*
 * Posts a reminder notification whenever this broadcast receiver is triggered; tapping the
 * notification opens MainActivity. On Android O and later, the code sets a channel id on the
 * builder and creates that channel before posting, because notifications on those versions need a
 * channel.
 */
package com.valvono.findandspellkhdev.LevelsIn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvono.findandspellkhdev.MainActivity;
import com.valvono.findandspellkhdev.R;

public class NotificationAlarm extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent notificationIntent = new Intent(context, MainActivity.class);

        // The task stack adds MainActivity's declared parents ahead of it, so back navigation
        // after a tap follows that hierarchy.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(notificationIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
        // broadcast, updating it rather than creating a new one.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder notificationBuilder = new Notification.Builder(context);

        // Configure the notification channel before the notification is built
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must match the id of the channel created below, or the notification is not shown on
            // Android O and later.
            String channelId = "com.valvono.findandspellkhdev";
            notificationBuilder.setChannelId(channelId);
        }

        Notification notification = notificationBuilder.setContentTitle("99 Padlock alert!")
                .setContentText("Its time to tease your brain")
                .setTicker("Alert!")
                .setSmallIcon(R.drawable.lock_ic)
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Creating a channel whose id already exists does not add a duplicate, so it is safe to
        // repeat this on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the notification channel
            String channelId = "com.valvono.findandspellkhdev";
            String channelName = "Notificaion";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed id 0 replaces any earlier reminder, so at most one is on screen at a time.
        notificationManager.notify(0, notification);
    }

}
