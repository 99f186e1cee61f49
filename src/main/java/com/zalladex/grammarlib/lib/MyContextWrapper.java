/*
 * Builds a context whose resources resolve for a given locale. It copies the current
 * configuration, so the base context stays unchanged, then replaces the locale and wraps the
 * derived context.
 */
package com.zalladex.grammarlib.lib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

public class MyContextWrapper {

    public static ContextWrapper wrap(Context context, Locale locale) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new ContextWrapper(context.createConfigurationContext(configuration));
    }
}
