package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's JsInterfaceObject (us.zoom.proguard, not served): an object added
 * to a web view as a JavaScript interface under the name it gives. Its methods meant for the page
 * carry @JavascriptInterface.
 */
public interface JsInterfaceObject {
    String getName();
}
