/*
 * Robolectric tests for the notification pipeline. Starting the application schedules an alarm at
 * the stored time. The receiver enqueues a job unless both notification kinds are off. The job
 * body posts either the today's-test or the recommendation notification, depending on the stored
 * test days and language.
 */
package com.zalladex.grammarlib.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.JobScheduler;
import android.content.*;
import android.os.Looper;

import com.zalladex.grammarlib.config.PrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.LocalDate;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Edits the same default preferences the production code reads, so values written here take
     * effect.
     */
    private final SharedPreferences.Editor settings = PrefManager.preferences().edit();

    /**
     * Stores a single test day, runs the job body directly with no job parameters, and returns the
     * titles of every notification posted so far in the test.
     */
    private List<String> handleWork(LocalDate testDay) {
        settings.putStringSet("test_days", Set.of(testDay.toString())).commit();
        new CreateAppNotificationService().onHandleWork(null);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .map(posted -> posted.extras.getString(Notification.EXTRA_TITLE)).toList();
    }

    @Test
    public void startSetsOneAlarmAtConfiguredTime() {
        var alarms = shadowOf(app.getSystemService(AlarmManager.class));
        settings.putInt("timer_hour", 18).putInt("timer_minute", 45).commit();
        app.onCreate();
        // %tR formats the trigger time as HH:mm in the default time zone, so 18 and 45 give
        // "18:45".
        assertEquals("18:45", String.format("%tR", alarms.getNextScheduledAlarm().getTriggerAtMs()));
        settings.putInt("timer_hour", 0).putInt("timer_minute", 0).commit();
        app.onCreate();
        // 00:00 has already passed today, so the alarm is expected to lie in the future, not at
        // today's midnight.
        assertTrue(alarms.getNextScheduledAlarm().getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void alarmEnqueuesWorkUnlessBothKindsAreOff() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        settings.putBoolean("today_tests", false).putBoolean("recommendation", false).commit();
        // Called directly with a null intent; with both switches off, no job may be pending.
        new NotificationEventReceiver().onReceive(app, null);
        assertEquals(List.of(), scheduler.getAllPendingJobs());
        settings.putBoolean("recommendation", true).commit();
        // This time it goes through a real broadcast; idling the main looper delivers it before
        // the job check.
        app.sendBroadcast(new Intent(app, NotificationEventReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreateAppNotificationService.JOB_ID, scheduler.getAllPendingJobs().get(0).getId());
    }

    @Test
    public void todaysTestIsPostedAlone() {
        assertEquals(List.of("Test today"), handleWork(LocalDate.now()));
    }

    @Test
    public void recommendationIsPostedOnlyWithoutActivePlan() {
        // A future test day means an active plan but no test today, so nothing is posted.
        assertEquals(List.of(), handleWork(LocalDate.now().plusDays(1)));
        // With only a past day there is no active plan, so the recommendation appears.
        assertEquals(List.of("Practise grammar"), handleWork(LocalDate.now().minusDays(1)));
    }

    @Test
    public void textsFollowAppLanguage() {
        // Left uncommitted here; the commit inside handleWork writes it together with the test
        // day.
        settings.putString("language", "de");
        assertEquals(List.of("Grammatik \u00fcben"), handleWork(LocalDate.now().minusDays(1)));
    }
}
