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
