package com.belrozo.videobox.conference.viewmodel.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stands in for the live data of the meeting SDK's conference view model (not served): one
 * meeting event's latest value; addForeverObserver observes without a lifecycle and hands the
 * observer back so that it can be removed later.
 */
public class ZmConfLiveData extends MutableLiveData<Object> {

    @SuppressWarnings("unchecked")
    @NonNull
    public <V> Observer<V> addForeverObserver(@NonNull Observer<V> observer) {
        observeForever((Observer<Object>) (Observer<?>) observer);
        return observer;
    }
}
