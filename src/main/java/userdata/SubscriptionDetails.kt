package userdata

import com.zentatra.medace.analytics.FragmentViewModels
import com.zentatra.medace.api.subscription.subscription.Sub

/**
 * The analytics user-profile data describing the user's plans (email, then basic sciences and test
 * prep active plans, then their trials), as the purchase screen sends it after loading the plans.
 */
fun createSubscriptionDetails(
    email: String,
    basicScienceActive: Sub?,
    testPrepActive: Sub?,
    basicScienceTrial: Sub?,
    testPrepTrial: Sub?
): HashMap<String, Any?> =
    FragmentViewModels.buildSubscriptionData(email, basicScienceActive, testPrepActive, basicScienceTrial, testPrepTrial)
