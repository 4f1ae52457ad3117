/*
 * Failed result with a message, optional cause and a status code; code stays -1 when built from a
 * thrown error.
 */
package com.zentatra.medace.api

data class ApiErrorResponse<T>(val errorMessage: String, val ex: Throwable? = null,val code: Int = -1) : ApiResponse<T>()
