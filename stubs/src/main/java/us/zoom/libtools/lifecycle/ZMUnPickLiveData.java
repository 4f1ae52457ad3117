package us.zoom.libtools.lifecycle;

import androidx.lifecycle.MutableLiveData;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.lifecycle.ZMUnPickLiveData (not served): a
 * MutableLiveData for events (the SDK's version does not replay a value to an observer added after
 * it; here it is a plain MutableLiveData).
 */
public class ZMUnPickLiveData<T> extends MutableLiveData<T> {
}
