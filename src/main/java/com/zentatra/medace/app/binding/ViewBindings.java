package com.zentatra.medace.app.binding;

/**
 * App-wide switch read by the click handlers: while onClickEnabled is true, clicks are dropped
 * (set while a screen transition or a blocking request runs).
 */
public final class ViewBindings {
    public static volatile boolean onClickEnabled = false;

    private ViewBindings() {
    }
}
