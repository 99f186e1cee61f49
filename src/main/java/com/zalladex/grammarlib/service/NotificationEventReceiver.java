/*
 * Schedules a daily wake-up alarm at the user's preferred time and, when it fires, hands off to
 * the notification service. setupAlarm registers a repeating RTC_WAKEUP alarm whose PendingIntent
 * targets this receiver. onReceive then enqueues CreateAppNotificationService work unless both
 * notification preferences are off. The hour and minute are read only when setupAlarm runs, so a
 * changed time takes effect only after setupAlarm is called again.
 */
package com.zalladex.grammarlib.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalladex.grammarlib.config.PrefManager;

import java.util.Calendar;

public class NotificationEventReceiver extends BroadcastReceiver {

    private static final String ACTION_START_NOTIFICATION_SERVICE = "ACTION_START_NOTIFICATION_SERVICE";
    private static final String ACTION_DELETE_NOTIFICATION = "ACTION_DELETE_NOTIFICATION";


    /**
     * This is receiver reaction on alarm timer.
     * Just start notification job intent service.
     */
    @Override
    public void onReceive(Context context, Intent intent) {

        // notifications is disabled in application
        if (!PrefManager.getInstance().isNotificationTestPlanTodayTestsEnabled() &&
                !PrefManager.getInstance().isRecommendationNotificationEnabled())
            return;

        // Each flag is checked again inside the service, so this early exit only avoids queuing
        // work that would do nothing.
        CreateAppNotificationService.enqueueWork(context, new Intent(context, CreateAppNotificationService.class));
    }

    //region alarm
    private static long getTriggerAt() {

        PrefManager preferences = PrefManager.getInstance();
        Calendar c = Calendar.getInstance();

        c.set(Calendar.HOUR_OF_DAY, preferences.getNotificationTimerHour());
        c.set(Calendar.MINUTE, preferences.getNotificationTimerMinute());
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        // For a preferred 08:30 at 09:00 now, today's 08:30 has passed, so the first trigger moves
        // to tomorrow at 08:30; at 07:00 it stays today.
        if (c.before(Calendar.getInstance()))
            c.add(Calendar.DAY_OF_MONTH, 1);

        return c.getTimeInMillis();
    }


    private static PendingIntent getStartPendingIntent(Context context) {
        Intent intent = new Intent(context, NotificationEventReceiver.class);
        intent.setAction(ACTION_START_NOTIFICATION_SERVICE);
        // The fixed request code 0 plus FLAG_UPDATE_CURRENT reuse one PendingIntent, so repeated
        // setup replaces the alarm instead of adding another.
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }


    public static void setupAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = getStartPendingIntent(context);

        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, getTriggerAt(),
                AlarmManager.INTERVAL_DAY, alarmIntent);
    }
    //endregion

}
