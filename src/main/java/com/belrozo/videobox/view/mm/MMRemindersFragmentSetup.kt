/*
 * Launches three independent coroutines in the given scope, each feeding one view-model flow into
 * a collector bound to this fragment; cancelling the scope stops all three.
 */
package com.belrozo.videobox.view.mm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun MMRemindersFragment.collectReminderFlows(scope: CoroutineScope) {
    scope.launch { viewModel.highlightPositionFlow.collect(ScrollPositionCollector(this@collectReminderFlows)) }
    scope.launch { viewModel.itemEventsFlow.collect(ToastMessageCollector(this@collectReminderFlows)) }
    scope.launch { viewModel.unreadCountFlow.collect(CountDialogCollector(this@collectReminderFlows)) }
}
