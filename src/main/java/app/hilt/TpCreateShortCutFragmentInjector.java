package app.hilt;

/**
 * The fragment component as the create shortcut screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface TpCreateShortCutFragmentInjector {
}
