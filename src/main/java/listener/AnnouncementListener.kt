package listener

/**
 * Receives clicks on the test-prep home's announcement cards (position, announcement, click type).
 */
typealias AnnouncementListener = app.listener.StudyplanClickListener
