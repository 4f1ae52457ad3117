/*
 * A two-argument composable lambda that passes its captured items, context and callback to a
 * filter-drawing function in ViewUtils. The kind field picks the full version (0) or the compact
 * one (any other value).
 */
package app.compose

import android.content.Context
import androidx.compose.runtime.Composer
import b7.FlowBuilder
import kotlin.jvm.internal.Lambda
import filters.ViewUtils

class ComposeContentLambda(
    private val items: List<*>,
    private val context: Context,
    private val callback: Function1<Any?, Unit>,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, scopeFlags: Int): Unit = when (kind) {
        // The lowest bit is always set before the value goes through
        // FlowBuilder.updateChangedFlags; for example, a changed of 6 becomes 7.
        0 -> ViewUtils.showFilters(items, context, callback, composer, FlowBuilder.updateChangedFlags(changed or 1), flags)
        else -> ViewUtils.showFiltersCompact(items, context, callback, composer, FlowBuilder.updateChangedFlags(changed or 1), flags)
    }
}
