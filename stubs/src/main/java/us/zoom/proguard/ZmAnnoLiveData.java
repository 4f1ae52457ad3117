package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmAnnoLiveData (us.zoom.proguard, not served): one annotation
 * state channel (a LiveDataWrapper).
 */
public class ZmAnnoLiveData<T> extends LiveDataWrapper<T> {
}
