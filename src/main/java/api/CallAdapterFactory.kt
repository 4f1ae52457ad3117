package api

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Handles return types shaped Call<X<T>>: T becomes the response type, and the next adapter is
 * chosen for a type built around T.
 */
internal class CallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // the type built below is left to the next adapter, so the lookup does not come back here
        if (returnType is ParameterizedTypeImpl) return null

        // Non-parameterized return types, such as a raw Call, are left to other factories.
        val containerType = returnType as? ParameterizedType
            ?: return null

        // this code checks if the return type is Call
        if (containerType.rawType != Call::class.java) return null

        // The call's type argument must itself be parameterized; its first argument is the body type.
        val bodyType = containerType.actualTypeArguments.firstOrNull() as? ParameterizedType ?: return null
        // An empty argument list returns null, leaving the type to other factories.
        val innerType = bodyType.actualTypeArguments.firstOrNull() ?: return null

        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.callAdapter(
            ParameterizedTypeImpl(arrayOf(innerType)),
            annotations,
        ) as CallAdapter<Any, *>
        // The inner T, not the declared X<T>, is reported as the response type.
        return DelegatingCallAdapter(innerType, delegate)
    }
}
