package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's BaseTipDialog (us.zoom.proguard, not served): the same tip
 * window as BaseTipFragment under the name some tips use.
 */
public abstract class BaseTipDialog extends BaseTipFragment {
}
