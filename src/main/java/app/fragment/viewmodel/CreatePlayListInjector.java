package app.fragment.viewmodel;

/**
 * The fragment component as the create playlist screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface CreatePlayListInjector {
}
