package callback

/**
 * Receives clicks on the test-prep home's announcement cards (position, announcement, click type).
 */
typealias PostCallback = app.listener.StudyplanClickListener
