package execution

/** The coroutine context whose thread-context elements are installed around a resumed coroutine. */
typealias ExecutionContext = kotlin.coroutines.CoroutineContext
