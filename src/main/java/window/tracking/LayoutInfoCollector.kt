/*
 * Forwards each layout value the flow emits to the consumer; collect suspends until the flow
 * completes or its coroutine is cancelled.
 */
package window.tracking

import androidx.core.util.Consumer
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow

internal class LayoutInfoCollector(
    private val flow: Flow<WindowLayoutInfo>,
    private val consumer: Consumer<WindowLayoutInfo>
) {

    suspend fun collect() {

        flow.collect { windowLayout ->

            consumer.accept(windowLayout)
        }
    }
}
