package app.ui.gt;

/**
 * The fragment component as the grand test instructions screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface GTInstructionsFragmentInjector {
}
