package webview

/**
 * The web view client of MedAceWebView (loading indicator while a page loads), under the name the
 * component imports.
 */
typealias MedAceWebViewClient = app.webview.MedAceWebViewClient
