package flow

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Stands in for merged library statics under a readable name, kept for the subscription repository
 * and payment types, which are left as they are, and the measurement worker: asFlow = core's
 * network.FlowBuilder.build (an API call as a flow of Resource), entriesOf = kotlin EnumEntries of
 * an enum's values(), and sourceNames/targetNames, the measurement library's event-name mapping
 * table. That table is not reproduced here: both arrays are empty, so
 * fragments.FragmentViewModels.mapName finds no mapping and callers keep the original name.
 */
object FlowBuilder {

    @JvmField
    val sourceNames: Array<String> = arrayOf()

    @JvmField
    val targetNames: Array<String> = arrayOf()

    @JvmStatic
    fun asFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)

    @JvmStatic
    fun <E : Enum<E>> entriesOf(entries: Array<E>): kotlin.enums.EnumEntries<E> = b7.EnumEntriesOf.of(entries)
}
