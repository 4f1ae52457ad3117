package us.zoom.proguard;

import androidx.lifecycle.MutableLiveData;

/**
 * Stands in for the meeting SDK's LiveDataWrapper (us.zoom.proguard, not served): a MutableLiveData
 * that screens set and observe.
 */
public class LiveDataWrapper<T> extends MutableLiveData<T> {
}
