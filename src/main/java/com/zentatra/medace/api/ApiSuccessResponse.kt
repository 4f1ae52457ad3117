/*
 * Successful result holding the parsed body, response headers and HTTP status code.
 */
package com.zentatra.medace.api

import okhttp3.Headers

data class ApiSuccessResponse<T>(
  val body: T,
  val headers: Headers?,
  val code: Int) : ApiResponse<T>()
