package app.listener

/**
 * Card clicks of the test-prep home (study plans, announcements): the same callback as
 * [StudyplanActionListener], which the home's click handler implements.
 */
typealias StudyplanClickListener = StudyplanActionListener
