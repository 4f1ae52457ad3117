package app.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Deferred
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts calls declared as Deferred<T> (variant 0: the body, an HTTP error fails it) or
 * Deferred<Response<T>> (variant 1: the response). Every other return type is left to the next
 * factory.
 */
class ResultAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
        val valueType = getParameterUpperBound(0, returnType)
        if (getRawType(valueType) != Response::class.java) {
            return RxCallAdapter(valueType, 0)
        }
        check(valueType is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
        return RxCallAdapter(getParameterUpperBound(0, valueType), 1)
    }
}
