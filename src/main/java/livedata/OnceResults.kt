package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.asLiveData
import api.OnceValue

/**
 * For every value of this LiveData, [request] starts a call (a LiveData); each result of the
 * latest call is delivered once (wrapped in OnceValue), so a re-created screen does not handle an
 * old result again.
 */
fun <X, Y> LiveData<X>.switchMapOnce(request: (X) -> LiveData<Y>): LiveData<OnceValue<Y>> =
    switchMap { value -> request(value).map { OnceValue(it) } }

/**
 * For every value of this LiveData, the result of [block]: when it is a LiveData its values follow,
 * otherwise the value itself is published.
 */
@Suppress("UNCHECKED_CAST")
fun <X> LiveData<X>.switchMapResult(block: (X) -> Any?): LiveData<Any?> =
    switchMap { value ->
        when (val result = block(value)) {
            is LiveData<*> -> result as LiveData<Any?>
            is kotlinx.coroutines.flow.Flow<*> -> (result as kotlinx.coroutines.flow.Flow<Any?>).asLiveData()
            else -> MutableLiveData<Any?>(result)
        }
    }

/**
 * For every non-null value of this LiveData, [request] starts a call (it returns a LiveData or a
 * Flow) and the result follows that call; a null value starts nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <X> LiveData<X>.mapNonNull(request: (Any?) -> Any?): LiveData<Any?> =
    switchMap { value ->
        if (value == null) {
            MutableLiveData<Any?>()
        } else {
            when (val result = request(value)) {
                is LiveData<*> -> result as LiveData<Any?>
                is kotlinx.coroutines.flow.Flow<*> -> (result as kotlinx.coroutines.flow.Flow<Any?>).asLiveData()
                else -> MutableLiveData<Any?>(result)
            }
        }
    }

/**
 * For every value of [source], [request] starts a call (it returns a LiveData); the result follows
 * the latest call.
 */
@Suppress("UNCHECKED_CAST")
fun transformState(source: LiveData<*>, request: (Any?) -> Any?): LiveData<Any?> =
    (source as LiveData<Any?>).switchMap { request(it) as LiveData<Any?> }

/**
 * Each value handed on once (wrapped in OnceValue, unless it already is one): the result of an
 * action is handled once, not again when a re-created screen observes the LiveData anew.
 */
fun LiveData<Any?>.once(): LiveData<Any?> = map { it as? OnceValue<*> ?: OnceValue(it) }
