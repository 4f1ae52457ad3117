package app.analytics

/**
 * Values of the "source_test_category" analytics property: which kind of test an event came from.
 * They match TestOfferingType.analyticsValue.
 */
object TestCategory {
    const val PRACTICE = "practice_mode"
    const val TEST = "test_mode"
    const val SCHEDULED_TEST = "scheduled_test"
    const val CUSTOM_TEST = "custom_test"
}
