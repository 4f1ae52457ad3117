package app.notification

/**
 * The Hilt base of NotificationFragment, under the name that fragment uses.
 */
typealias HiltBaseFragment<VB> = Hilt_NotificationFragment<VB>
