package com.zentatra.medace.api

/**
 * Carries only the code it was given: a successful call without a body.
 */
class ApiEmptyResponse<T>(val code: Int) : ApiResponse<T>()
