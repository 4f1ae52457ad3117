package app.webview2;

/**
 * Entry point of the fragment component for WebViewFragment. The Hilt base casts the fragment's generated
 * component to it on first attach; no member is injected.
 */
public interface WebViewGeneratedInjector {
}
