package dissection

/**
 * The dissection video modules screen's way to the subscription details (locked content); the
 * same directions as ActionDissectionVideoModulesFragmentToSubscriptionDetailsFragment.
 */
typealias DissectionVideoModulesAction = app.dissection.ActionDissectionVideoModulesFragmentToSubscriptionDetailsFragment
