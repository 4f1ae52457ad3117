package com.zentatra.medace.ui.peltetix.testprep

/**
 * State of a load for the TP bookmark screen: loading, the loaded data, or the failure.
 */
sealed class DataEnvelope<out T> {
    object Loading : DataEnvelope<Nothing>()

    data class Success<out T>(val data: T?) : DataEnvelope<T>()

    data class Failure(val error: Throwable) : DataEnvelope<Nothing>()
}
