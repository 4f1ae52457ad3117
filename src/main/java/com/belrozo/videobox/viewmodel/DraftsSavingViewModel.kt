package com.belrozo.videobox.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel that debounces draft text changes.
 *
 * It uses debouncing with a [DELAY_MS] timeout so that only the last of a series
 * of text changes is signalled through [saved].
 */
class DraftsSavingViewModel() : ViewModel() {
    private var job: Job? = null
    private val mutableSaved = MutableLiveData<Unit>()
    val saved: LiveData<Unit> = mutableSaved

    /**
     * Cancels any pending debounced save signal.
     */
    fun cancelPending() {
        job?.cancel()
        job = null
    }

    /**
     * Notifies the ViewModel that the user has changed the draft text.
     *
     * Each notification cancels the previous pending signal and waits [DELAY_MS]
     * before posting to [saved].
     */
    fun notifyTextChanged() {
        // Cancelling the previous job restarts the wait, so a burst of changes posts only once,
        // one second after the last change.
        job?.cancel()
        job = viewModelScope.launch {
            delay(DELAY_MS)
            // postValue can be called from any thread, and posts made before observers run
            // collapse into one.
            mutableSaved.postValue(Unit)
        }
    }

    companion object {
        private const val DELAY_MS = 1000L
    }
}
