/*
 * Collects the fragment view model's eventState flow into a FragmentCollector, suspending the
 * caller while collection runs.
 */
package app.navigation

import collectors.FragmentCollector
import com.zentatra.medace.ui.session.SessionDetailsFragment

class SessionDetailsCollector(private val fragment: SessionDetailsFragment) {

    suspend fun collect() {
        fragment.viewModel.eventState.collect(FragmentCollector(fragment, 4));
    }

}
