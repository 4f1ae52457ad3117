/*
 * Turns a Retrofit outcome into one of the sealed result types. A thrown error becomes an
 * ApiErrorResponse with its cause. A successful response with a body becomes an
 * ApiSuccessResponse, and one without a body becomes an ApiEmptyResponse. An unsuccessful response
 * becomes an ApiErrorResponse.
 */
package com.zentatra.medace.api

import retrofit2.Response

sealed class ApiResponse<T> {
  companion object {
    fun <T> create(error: Throwable): ApiErrorResponse<T> {
      return ApiErrorResponse(
          errorMessage = error.message ?: "Unknown Error",ex = error)
    }

    fun <T> create(response: Response<T>): ApiResponse<T> =
        response.raw().run {
          if (response.isSuccessful) {
            val headers = headers
            val body = response.body()
            if (body == null) {
              ApiEmptyResponse(code)
            } else {
              ApiSuccessResponse(
                  body = body,
                  headers = headers, code = code)
            }
          } else {
            // Reading the error body as a string consumes it. The message falls back from the body
            // text to the HTTP status message, then to a fixed text.
            val errorMessage = response.errorBody()?.string()
            ApiErrorResponse(
              errorMessage = (if (errorMessage.isNullOrEmpty()) message else errorMessage) ?: "unknown error",
              code = code)
          }
        }
  }
}
