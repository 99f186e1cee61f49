/*
 * Posts the today's-test notification under id 1 only when the stored test days include today's
 * date. The result reports whether anything was posted.
 */
package com.zalladex.grammarlib.service.builder;

import android.content.Context;

import com.zalladex.grammarlib.R;
import com.zalladex.grammarlib.model.TestPlan;

public class NotificationTestPlanTodayTest extends AppNotification {

    public NotificationTestPlanTodayTest(Context context) {
        super(context);
    }

    public boolean create() {
        if (!new TestPlan().hasTestToday())
            return false;
        post(1, R.string.test_today_title, R.string.test_today_text);
        return true;
    }
}
