/*
 * Keeps the application context in a static field for code that has no context of its own, and
 * schedules the notification alarm each time the application is created.
 */
package com.zalladex.grammarlib;

import android.app.Application;
import android.content.Context;

import com.zalladex.grammarlib.service.NotificationEventReceiver;

public class AppLib extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        NotificationEventReceiver.setupAlarm(this);
    }

    public static Context getContext() {
        return context;
    }
}
