package app.handler

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A coroutine dispatcher that runs work through an Android Handler.
 */
abstract class BaseHandlerWrapper : CoroutineDispatcher()
