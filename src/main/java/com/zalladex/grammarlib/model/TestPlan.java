/*
 * Snapshots the stored test days and today's date at construction, so both queries on one instance
 * judge against the same day.
 */
package com.zalladex.grammarlib.model;

import com.zalladex.grammarlib.config.PrefManager;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Set;

public class TestPlan {

    private final Set<String> testDays = PrefManager.preferences().getStringSet("test_days", Collections.emptySet());
    private final String today = LocalDate.now().toString();

    public boolean hasActivePlan() {
        // Compares as strings, which matches date order for the yyyy-MM-dd form of
        // LocalDate.toString, so a test today still counts as active.
        return testDays.stream().anyMatch(day -> day.compareTo(today) >= 0);
    }

    public boolean hasTestToday() {
        return testDays.contains(today);
    }
}
