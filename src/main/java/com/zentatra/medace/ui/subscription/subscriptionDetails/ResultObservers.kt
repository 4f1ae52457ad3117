package com.zentatra.medace.ui.subscription.subscriptionDetails

import androidx.lifecycle.Observer
import api.OnceValue
import data.resource.Resource
import data.resource.ResultStatus

/**
 * An observer of a request's results that hands each successful Resource (once, when delivered
 * wrapped in OnceValue) to [block] with the raw value observed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> handleObserver(block: (Resource<T>?, Any?) -> Unit): Observer<Any?> = Observer { value ->
    val resource = when (value) {
        is OnceValue<*> -> value.take() as? Resource<T>
        is Resource<*> -> value as Resource<T>
        else -> null
    } ?: return@Observer
    if (resource.status == ResultStatus.SUCCESS) {
        block(resource, value)
    }
}
