package app.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block written as a Java suspend lambda (a SuspendLambda implementing Function2, as
 * the app's *StateSetter classes are) under its Kotlin type, for launch(block = ...).
 */
@Suppress("UNCHECKED_CAST")
fun asBlock(lambda: Any): suspend CoroutineScope.() -> Unit =
    lambda as suspend CoroutineScope.() -> Unit
