package search

import api2.RequestHeadersProvider
import app.search.SearchServiceHolder

/**
 * Search repository of the singleton component: the search endpoint holder with the headers
 * provider every call reads its headers from.
 */
class SearchRepository(val repository: SearchServiceHolder, val apiUtils: RequestHeadersProvider)
