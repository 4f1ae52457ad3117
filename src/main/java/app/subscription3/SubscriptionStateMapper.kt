package app.subscription3

import com.zentatra.medace.ui.subscription.subscriptiongetstarted.GetStartedWithSubscriptionViewModel

/**
 * Maps the program the user picked on the subscription start screen to the state the screen
 * acts on: the program title, or null while none is picked (the empty initial value).
 */
class SubscriptionStateMapper(
    private val viewModel: GetStartedWithSubscriptionViewModel,
    private val kind: Int
) : (String) -> String? {
    override fun invoke(program: String): String? = program.ifEmpty { null }
}
