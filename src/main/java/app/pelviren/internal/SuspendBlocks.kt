package app.pelviren.internal

import kotlinx.coroutines.CoroutineScope

/**
 * Lets a coroutine body written as a Java SuspendLambda (the *Coroutine and *Update classes of the
 * test screens, which implement Function2 over scope and continuation) be launched from Kotlin:
 * launch(block = asBlock(SomeUpdate(viewModel, request, null))). The launch calls the lambda's
 * create(scope, completion), which builds a fresh instance for that coroutine.
 */
@Suppress("UNCHECKED_CAST")
fun asBlock(body: Function2<*, *, *>): suspend CoroutineScope.() -> Unit =
    body as suspend CoroutineScope.() -> Unit
