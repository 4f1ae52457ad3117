package app.di;

/**
 * The application's injector: the singleton component implements it, and the Hilt application
 * base casts its component to it before reading the bindings it sets on the app.
 */
public interface AppComponent {
}
