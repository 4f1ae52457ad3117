package modules;

/**
 * The app module instance the singleton component is created with. Its bindings are built by
 * the component's provider cases, so it holds no state.
 */
public final class AppModuleHolder {
}
