package databinding

/**
 * The notification screen's binding under the name NotificationFragment uses.
 */
typealias FragmentNotificationBinding = com.zentatra.medace.databinding.FragmentNotificationBinding
