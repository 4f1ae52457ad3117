package webview

/**
 * The chrome client of MedAceSimpleWebView (full-screen video of web pages), under the name the
 * component imports.
 */
typealias MedAceChromeClient = app.webview.FullscreenWebChromeClient
