package us.zoom.zapp.data;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.data.ZappStartPageType (not served): the first page
 * a Zoom App screen opens.
 */
public enum ZappStartPageType {
    LAUNCHER_PAGE,
    INVITED_APP_PAGE
}
