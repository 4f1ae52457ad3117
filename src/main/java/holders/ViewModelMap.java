package holders;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;

/**
 * What an activity's Hilt view model factory needs: which view model classes Hilt provides
 * (classNames, each mapped to true), and the builder of the view model component that creates
 * them (delegate).
 */
public final class ViewModelMap {
    public final Map<Class<?>, Boolean> classNames;

    public final ViewModelComponentBuilder delegate;

    public ViewModelMap(Map<Class<?>, Boolean> classNames, ViewModelComponentBuilder delegate) {
        this.classNames = classNames;
        this.delegate = delegate;
    }
}
