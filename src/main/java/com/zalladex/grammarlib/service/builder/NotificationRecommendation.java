/*
 * Posts the recommendation notification under id 2 every time it is called; deciding whether it
 * should appear is left to the caller.
 */
package com.zalladex.grammarlib.service.builder;

import android.content.Context;

import com.zalladex.grammarlib.R;

public class NotificationRecommendation extends AppNotification {

    public NotificationRecommendation(Context context) {
        super(context);
    }

    public void create() {
        post(2, R.string.recommendation_title, R.string.recommendation_text);
    }
}
