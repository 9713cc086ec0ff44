/*
 * Turns each received broadcast into a fixed daily check-in reminder notification; onReceive
 * ignores the intent's contents and passes constant text to showNotification, which makes sure the
 * channel exists before posting.
 */
package com.app.coinzoo.Others;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.coinzoo.R;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        showNotification(context, "Daily Check-In", "Don't forget to claim your daily reward!");
    }

    private void showNotification(Context context, String title, String message) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android 8.0 (API 26), where a notification posted to an unknown
        // channel is not shown, so the channel is created first; creating an existing channel id
        // again does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    "daily_checkin_channel", "Daily Check-In", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // This channel id must match the one created above.
        Notification notification = new NotificationCompat.Builder(context, "daily_checkin_channel")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.coinzoo)
                .setAutoCancel(true)
                .build();

        // The fixed id 100 makes each new reminder replace the previous one instead of stacking.
        notificationManager.notify(100, notification);
    }
}
