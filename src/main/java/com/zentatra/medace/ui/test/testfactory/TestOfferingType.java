/*
 * Four test offering kinds, each with a value string equal to its constant name and a separate
 * analytics string. getEntries returns the Kotlin EnumEntries built once from values(), in
 * declaration order.
 */
package com.zentatra.medace.ui.test.testfactory;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;

@Keep
public enum TestOfferingType {
    PRACTICE("PRACTICE", "practice_mode"),
    TEST("TEST", "test_mode"),
    SCHEDULE("SCHEDULE", "scheduled_test"),
    CUSTOM("CUSTOM", "custom_test");
    
    private static final EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String analyticsValue;
    private final String value;

    /**
     * Arguments come in (value, analyticsValue) order, the reverse of the field declarations.
     */
    TestOfferingType(String value, String analyticsValue) {
        this.value = value;
        this.analyticsValue = analyticsValue;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getAnalyticsValue() {
        return this.analyticsValue;
    }

    public final String getValue() {
        return this.value;
    }
}
