package app.dashboard

/**
 * The test-prep home's way out when the user has no test-prep plan: the subscription start screen.
 */
typealias NoSubscriptionAction = ActionTpDashboardToGetStartedWithSubscription
