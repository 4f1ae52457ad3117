package completion

import concurrent.FutureState
import futures.FutureSupport

/**
 * Sets the outcome of [future]: TaskDispatcher kind 3 stores a computed value directly; a failure
 * comes through setException. The first outcome wins.
 */
class ResultSetter<T>(@JvmField val future: FutureState) {
    fun setException(exception: Throwable) {
        if (FutureSupport.atomicHelper.casValue(future, null, FutureState.Failure(exception))) {
            FutureSupport.complete(future)
        }
    }
}
