package com.zentatra.medace.analytics

import com.zentatra.medace.api.subscription.subscription.Sub

/**
 * Builds the analytics user-profile data that describes the user's plans.
 */
object FragmentViewModels {
    /**
     * The profile for the user with [email]: the products with a trial (basic_sciences /
     * test_prep), the status of each ("subscribed" when an active plan exists, "trial" otherwise),
     * and the trial start and end times. A product with neither plan adds nothing.
     */
    @JvmStatic
    fun buildSubscriptionData(
        email: String,
        basicScienceActive: Sub?,
        testPrepActive: Sub?,
        basicScienceTrial: Sub?,
        testPrepTrial: Sub?
    ): HashMap<String, Any?> {
        val products = ArrayList<String>()
        val statuses = ArrayList<String>()
        val activationDates = ArrayList<String>()
        val endDates = ArrayList<String>()
        fun add(product: String, active: Sub?, trial: Sub?) {
            if (active == null && trial == null) return
            products.add(product)
            statuses.add(if (active != null) "subscribed" else "trial")
            if (trial != null) {
                activationDates.add(trial.subsFrom.toString())
                endDates.add(trial.subsTo.toString())
            }
        }
        add("basic_sciences", basicScienceActive, basicScienceTrial)
        add("test_prep", testPrepActive, testPrepTrial)
        val profile = HashMap<String, Any?>()
        profile["Identity"] = email
        profile["learner_product"] = products
        profile["user_status"] = statuses
        profile["trial_activation_date"] = activationDates
        profile["trial_end_date"] = endDates
        return profile
    }
}
