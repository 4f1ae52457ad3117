package app.base;

/**
 * The fragment component as the app share screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface FragmentInjector {
}
