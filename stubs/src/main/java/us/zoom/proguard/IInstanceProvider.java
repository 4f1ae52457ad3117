package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's IInstanceProvider (us.zoom.proguard, not served): hands out an
 * instance for a request, forgets one, or returns any instance it still holds.
 */
public interface IInstanceProvider<T, R> {
    T get(R request);

    void remove(T instance);

    T getFirst();
}
