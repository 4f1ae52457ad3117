package app.callbacks;

/**
 * The activity component as MainActivity sees it (its generated injector). MainActivity gets
 * nothing injected into fields, so no members are declared.
 */
public interface MainActivityInjector {
}
