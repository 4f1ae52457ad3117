package app.subscription3

/**
 * A feature row of the subscription start screen.
 */
typealias GetStartedInFeature = com.zentatra.medace.api.subscription.getStarted.Feature
