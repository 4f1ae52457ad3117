package api

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Optional
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Converts a response body to Optional<T> through the next converter for T: an empty body of a
 * nullable result becomes Optional.empty(). Bodies of any other type are left to later factories.
 */
class OptionalConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        if (getRawType(type) != Optional::class.java) {
            return null
        }
        val valueType = getParameterUpperBound(0, type as ParameterizedType)
        val delegate = retrofit.responseBodyConverter<Any?>(valueType, annotations)
        return Converter<ResponseBody, Optional<Any>> { body -> Optional.ofNullable(delegate.convert(body)) }
    }
}
