package app.di.holder

import com.zentatra.medace.api.tpCreateShortCut.CreateDeleteShortCutRequest

/**
 * Passes params and request unchanged to openEdexService; suspends until done.
 */
public suspend fun createShortCut(
  repository: ServiceHolder,
  params: Map<String, String>,
  createDeleteShortCutRequest: CreateDeleteShortCutRequest,
) = repository.openEdexService.createShortCut(params, createDeleteShortCutRequest)

/**
 * The create-shortcut call as a call object (POST of the shortcut request with the headers given).
 */
class CreateShortCutContinuation(
  private val repository: ServiceHolder,
  private val headers: Map<String, String>,
  private val request: CreateDeleteShortCutRequest,
  continuation: kotlin.coroutines.Continuation<*>?
) : suspend () -> Any? {
  override suspend operator fun invoke(): Any? = createShortCut(repository, headers, request)
}
