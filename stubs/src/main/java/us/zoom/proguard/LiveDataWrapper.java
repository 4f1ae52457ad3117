package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * Stands in for the meeting SDK's LiveDataWrapper (us.zoom.proguard, not served): a MutableLiveData
 * that screens set and observe. An observer gets only the values set after it began to observe,
 * not the last one before.
 */
public class LiveDataWrapper<T> extends MutableLiveData<T> {
    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new Since(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new Since(observer));
    }

    /** Hands on the values set after it was made; equal to the observer it wraps, so removeObserver finds it. */
    private final class Since implements Observer<T> {
        private final Observer<? super T> observer;
        private final int from = version;

        Since(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (version > from) {
                observer.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object other) {
            return other == observer || other instanceof LiveDataWrapper.Since && ((LiveDataWrapper<?>.Since) other).observer == observer;
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
