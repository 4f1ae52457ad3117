package app.viewmodel.factory;

import holders.ViewModelMap;

/**
 * Implemented by the activity and fragment components: the names of the injectable view models
 * and the builder of the component that creates them.
 */
public interface ViewModelEntryPoint {
    ViewModelMap createViewModelMap();
}
