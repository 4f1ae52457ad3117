package flow

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * Stands in for merged library statics under a readable name: build/asFlow = b7.d_2.S (an API
 * call through core's network.FlowBuilder.build, or a Function2 flow-builder block), entriesOf =
 * kotlin EnumEntries of an enum's values(), and sourceNames/targetNames, the measurement
 * library's event-name mapping table. That table is not reproduced here: both arrays are empty,
 * so fragments.FragmentViewModels.mapName finds no mapping and callers keep the original name.
 */
object FlowBuilder {

    @JvmField
    val sourceNames: Array<String> = arrayOf()

    @JvmField
    val targetNames: Array<String> = arrayOf()

    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = b7.d_2.S(call)

    @JvmStatic
    @JvmName("buildFunction")
    fun build(block: Function2<*, *, *>): Flow<Any?> = b7.d_2.S(block)

    @JvmStatic
    fun asFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = b7.d_2.S(call)

    @JvmStatic
    @JvmName("asFlowFunction")
    fun asFlow(block: Function2<*, *, *>): Flow<Any?> = b7.d_2.S(block)

    @JvmStatic
    fun <E : Enum<E>> entriesOf(entries: Array<E>): kotlin.enums.EnumEntries<E> = b7.EnumEntriesOf.of(entries)
}
