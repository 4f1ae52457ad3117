/*
 * Turns a search request into LiveData taken from the view model's search use case. Kind 1 reads a
 * (query, Boolean) pair and picks query search or basic search. Every other kind reads a triple of
 * strings: kind 0 runs the full search, and any other value runs the action search. Each call
 * fetches token headers again from apiUtils, wraps the repository call with FlowBuilder.build, and
 * passes the result through mapFlow with a mapper that belongs to that search.
 */
package app.navigation2

import androidx.lifecycle.LiveData
import app.search.actionSearch
import app.search.basicSearch
import app.search.fullSearch
import app.search.querySearch
import network.FlowBuilder
import com.zentatra.medace.ui.tpsearch.SearchViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.coroutines.LiveDataMappers.mapFlow
import kotlin.Pair
import kotlin.Triple
import xk.StudyPlanActions

/**
 * Builds the search results for [viewModel]. Kind 1 takes a (query, flag) pair,
 * every other kind a triple of strings: kind 0 runs the full search, the rest the action search.
 */
class SearchFlowFunction(
    val viewModel: SearchViewModel,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The shape of p1 must match kind: a Pair for kind 1 and a Triple for every other kind. If it
     * does not, the destructuring or the cast throws.
     */
    override fun invoke(p1: Any?): Any {
        if (kind == 1) {
            val (first, second) = p1 as Pair<*, *>
            val useCase = viewModel.searchUseCase
            val query = first as String
            val useQuerySearch = second as Boolean

            val headerProvider = useCase.apiUtils
            val serviceProvider = useCase.repository

            // true gives the query search mapped with pagedMapper, and false gives the basic
            // search mapped with resetMapper. Both use the same query string.
            return if (useQuerySearch) {
                val map =headerProvider.getTokenHeaders()
                mapFlow(
                    FlowBuilder.build(querySearch(serviceProvider, map, query)),
                    StudyPlanActions.pagedMapper
                )

            } else {
                val map =headerProvider.getTokenHeaders()
                mapFlow(
                    FlowBuilder.build(basicSearch(serviceProvider, map, query)),
                    StudyPlanActions.resetMapper
                )
            }
        }

        // Every kind except 1 reaches this line.
        return createSearchFlow(p1 as Triple<*, *, *>)
    }

    private fun createSearchFlow(event: Triple<*, *, *>): LiveData<*> {

        // The test is "not 0", so kinds 2, 3 and every other value besides 0 and 1 take the action
        // search.
        if (kind != 0) {
            val useCase = viewModel.searchUseCase
            val query = event.first as String
            val program = event.second as String
            val cat = event.third as String

            val headerProvider = useCase.apiUtils.getTokenHeaders()
            val serviceProvider = useCase.repository

            // actionSearch takes program before query, while fullSearch below takes query first.
            // The triple is read the same way in both branches, so only the call order differs.
            return mapFlow(
                FlowBuilder.build(actionSearch(serviceProvider, headerProvider, program, query, cat)),
                StudyPlanActions.actionMapper
            )
        }

        val useCase = viewModel.searchUseCase
        val query = event.first as String
        val program = event.second as String
        val cat = event.third as String

        val headerProvider = useCase.apiUtils.getTokenHeaders()
        val serviceProvider = useCase.repository

        // Kind 0 is the only one that reaches this line. The triple is read as (query, program,
        // category).
        return mapFlow(
            FlowBuilder.build(fullSearch(serviceProvider, headerProvider, query, program, cat)),
            StudyPlanActions.searchMapper
        )


    }
}
