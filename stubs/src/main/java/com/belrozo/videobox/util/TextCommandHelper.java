package com.belrozo.videobox.util;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.util.TextCommandHelper (not served): the
 * chat input's text commands, as items and groups of items; the SDK's UI code only keeps them in
 * lists (FontStyleConfig).
 */
public final class TextCommandHelper {
    private TextCommandHelper() {
    }

    /** One text command. */
    public static class TextCommandItem {
    }

    /** A group of text commands. */
    public static class TextCommandGroup {
    }
}
