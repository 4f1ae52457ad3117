package app.search

import com.zentatra.medace.api.endpoints.SearchService

/** Holds the search service (search results, suggestions and BS results). */
class SearchServiceHolder(val searchService: SearchService)
