package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's TextStyleEntry (us.zoom.proguard, not served): one entry of a
 * chat font style's map (FontStyleConfig.vsMap), which the SDK's UI code only keeps.
 */
public class TextStyleEntry {
}
