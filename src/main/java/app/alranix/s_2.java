package app.alranix;

/**
 * Entry point of the view-model component for a view model of this package. It only marks the
 * hand-written ViewModelComponent; the view model takes its dependencies through its constructor,
 * so no member is needed.
 */
public interface s_2 {
}
