/*
 * Reads the chosen language code from shared preferences, falling back to the device locale's
 * language when none is stored.
 */
package com.zalladex.grammarlib.config;

import java.util.Locale;

public class LangManager {

    public static LangManager getInstance() {
        return new LangManager();
    }

    public String getCurrentLanguage() {
        return PrefManager.preferences().getString("language", Locale.getDefault().getLanguage());
    }
}
