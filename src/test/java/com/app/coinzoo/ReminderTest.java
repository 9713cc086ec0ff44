/*
 * Fires the next alarm that MainActivity schedules. It checks that exactly one notification is
 * posted, with the daily check-in title and text, on a channel that exists. The alarm's
 * PendingIntent is sent directly through the AlarmManager shadow, and one idle pass lets its
 * receiver post.
 */
package com.app.coinzoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;

import com.app.coinzoo.Activities.MainActivity;

import org.junit.Test;

import java.util.List;

/** Job 6: the daily reminder that MainActivity's alarm delivers. */
public class ReminderTest extends AppTest {

    @Test
    public void theDailyAlarmPostsTheCheckInReminder() throws Exception {
        signIn("ann@mail.com", "ANNMAI", 100);
        start(MainActivity.class);
        shadowOf(context.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation.send();
        idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification reminder = posted.get(0);
        assertEquals("Daily Check-In", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Don't forget to claim your daily reward!", reminder.extras.getString(Notification.EXTRA_TEXT));
        // On Android 8 and later, a notification on a channel that was never created is not shown,
        // so the channel must exist.
        assertNotNull(manager.getNotificationChannel(reminder.getChannelId()));
    }
}
