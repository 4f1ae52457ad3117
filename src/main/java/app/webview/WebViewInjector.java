package app.webview;

/**
 * Entry point of the view component for MedAceSimpleWebView. HiltWebView casts the view's generated
 * component to it (and then to app.di.FragmentComponent to read the preference store).
 */
public interface WebViewInjector {
}
