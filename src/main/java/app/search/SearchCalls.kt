package app.search

import com.zentatra.medace.api.ApiResponse
import com.zentatra.medace.api.search.BSSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchResultsResponse
import com.zentatra.medace.api.search.TpSearchSuggestionResponse

/*
 * The search calls, each as a block that runs the request when the search flow collects it.
 */

/** TP results of a submitted query (GET learn/api/v1/search/result). */
fun querySearch(holder: SearchServiceHolder, headers: Map<String, Any>, query: String): suspend () -> ApiResponse<TpSearchResultsResponse> =
    { holder.searchService.getSearchResults(headers, query) }

/** TP results of a chosen suggestion or recent search (GET learn/api/v1/search/get). */
fun basicSearch(holder: SearchServiceHolder, headers: Map<String, Any>, query: String): suspend () -> ApiResponse<TpSearchResultsResponse> =
    { holder.searchService.getSearchResultsGet(headers, query) }

/** Suggestions while typing (GET {actionUrl}/api/v1/search/suggest). */
fun actionSearch(holder: SearchServiceHolder, headers: Map<String, Any>, program: String, query: String, actionUrl: String): suspend () -> ApiResponse<TpSearchSuggestionResponse> =
    { holder.searchService.getSearchSuggestions(headers, actionUrl, query, program) }

/** BS results of a query, for a program and category (GET med-orch/api/v1/search/result). */
fun fullSearch(holder: SearchServiceHolder, headers: Map<String, Any>, query: String, program: String, category: String): suspend () -> ApiResponse<BSSearchResultsResponse> =
    { holder.searchService.getBSSearchResults(headers, query, program, category) }
