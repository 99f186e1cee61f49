/*
 * Gives typed access to notification settings in the default shared preferences. Every read goes
 * through the static application context, so AppLib.onCreate must have run first.
 */
package com.zalladex.grammarlib.config;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zalladex.grammarlib.AppLib;

public class PrefManager {

    public static PrefManager getInstance() {
        return new PrefManager();
    }

    public static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(AppLib.getContext());
    }

    /**
     * Both notification switches read as on until the user turns them off.
     */
    public boolean isNotificationTestPlanTodayTestsEnabled() {
        return preferences().getBoolean("today_tests", true);
    }

    public boolean isRecommendationNotificationEnabled() {
        return preferences().getBoolean("recommendation", true);
    }

    /**
     * Together with the minute default, an unset timer reads as 09:00.
     */
    public int getNotificationTimerHour() {
        return preferences().getInt("timer_hour", 9);
    }

    public int getNotificationTimerMinute() {
        return preferences().getInt("timer_minute", 0);
    }
}
