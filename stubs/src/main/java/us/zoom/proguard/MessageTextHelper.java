package us.zoom.proguard;

import android.text.util.Linkify;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's MessageTextHelper (us.zoom.proguard, not served): processText
 * turns the web addresses of a message text into links (Linkify), keeping the links it has.
 */
public final class MessageTextHelper {
    private MessageTextHelper() {
    }

    public static void processText(@Nullable TextView textView) {
        if (textView != null && textView.getText() != null) {
            Linkify.addLinks(textView, Linkify.WEB_URLS);
        }
    }
}
