/*
 * Runs as queued background work and posts at most one of two notification kinds, with its text in
 * the app's chosen language. It wraps the app context in a locale built from the current language
 * code, then tries the today's-tests notification first. It falls back to a recommendation only if
 * that one was not created and no test plan is active. Each branch is gated by its own preference
 * flag, read fresh on every run.
 */
package com.zalladex.grammarlib.service;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.zalladex.grammarlib.AppLib;
import com.zalladex.grammarlib.config.LangManager;
import com.zalladex.grammarlib.config.PrefManager;
import com.zalladex.grammarlib.lib.MyContextWrapper;
import com.zalladex.grammarlib.model.TestPlan;
import com.zalladex.grammarlib.service.builder.NotificationRecommendation;
import com.zalladex.grammarlib.service.builder.NotificationTestPlanTodayTest;

import java.util.Locale;

public class CreateAppNotificationService extends JobIntentService {

    static final String WORK_CREATE_NOTIFICATION = ".CREATE_NOTIFICATION";
    /**
     * JobIntentService ties this id to this service class, so other work enqueued under the same
     * id must target this same class.
     */
    static final int JOB_ID = 1000;


    // helper for client to enqueue work
    static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, CreateAppNotificationService.class, JOB_ID, work);
    }


    @Override
    protected void onHandleWork(Intent intent) {
        String currentLang = LangManager.getInstance().getCurrentLanguage();
        Locale locale = new Locale(currentLang);

        // Builders receive this wrapped context instead of the plain app context so their strings
        // resolve in the chosen language, not the system locale.
        ContextWrapper context = MyContextWrapper.wrap(AppLib.getContext(), locale);

        if (PrefManager.getInstance().isNotificationTestPlanTodayTestsEnabled()) {

            NotificationTestPlanTodayTest testPlanNotification = new NotificationTestPlanTodayTest(context);
            // A true result means the test-plan notification was built, and returning here keeps
            // the recommendation from being stacked on top of it.
            if (testPlanNotification.create())
                return;
        }
        if (PrefManager.getInstance().isRecommendationNotificationEnabled()) {

            TestPlan testPlan = new TestPlan();
            if (testPlan.hasActivePlan()) // do not show notification, there is active test plan
                return;

            NotificationRecommendation recommendationNotification = new NotificationRecommendation(context);
            recommendationNotification.create();
        }
    }


}
