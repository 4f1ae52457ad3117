package util

import data.resource.Resource
import data.resource.ResultStatus

/** A successful [Resource] carrying the data and the HTTP code. */
fun <T> success(data: T?, code: Int): Resource<T> = Resource(ResultStatus.SUCCESS, data, code)

/** A failed [Resource] carrying the message, data, exception and HTTP code. */
fun <T> error(message: String?, data: T?, ex: Throwable?, code: Int): Resource<T> =
    Resource(ResultStatus.ERROR, data, code, message, ex)
