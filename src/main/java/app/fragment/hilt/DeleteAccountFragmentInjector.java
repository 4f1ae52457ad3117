package app.fragment.hilt;

/**
 * The fragment component as the delete account screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface DeleteAccountFragmentInjector {
}
