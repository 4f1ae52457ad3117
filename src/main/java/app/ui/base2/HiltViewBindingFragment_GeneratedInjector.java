package app.ui.base2;

/**
 * The fragment component as the video downloads screen sees it when it attaches. The screen gets nothing injected
 * into fields (its view model comes from the Hilt view model factory), so no members are declared.
 */
public interface HiltViewBindingFragment_GeneratedInjector {
}
