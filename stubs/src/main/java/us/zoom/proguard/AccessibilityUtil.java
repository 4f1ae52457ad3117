package us.zoom.proguard;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's AccessibilityUtil (us.zoom.proguard, not served): spells numbers
 * out for screen readers, one character at a time ("123 456" is read "1 2 3 4 5 6"), and asks the
 * platform's AccessibilityManager whether a screen reader is on.
 */
public final class AccessibilityUtil {
    private AccessibilityUtil() {
    }

    @NonNull
    public static String formatForAccessibility(@Nullable CharSequence text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /** Whether an accessibility service (a screen reader, for one) is on. */
    public static boolean isAccessibilityEnabled(@Nullable Context context) {
        AccessibilityManager manager = manager(context);
        return manager != null && manager.isEnabled();
    }

    /** Whether a service that speaks the screen is on. */
    public static boolean isSpokenFeedbackEnabled(@Nullable Context context) {
        AccessibilityManager manager = manager(context);
        return manager != null && manager.isEnabled()
                && !manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN).isEmpty();
    }

    public static boolean isSpokenFeedbackOn(@Nullable Context context) {
        return isSpokenFeedbackEnabled(context);
    }

    /** A tablet layout: at least 600 dp on the screen's shortest side. */
    public static boolean isTabletLayout(@Nullable Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static void announceForAccessibility(@Nullable View view, @Nullable CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    public static void requestAccessibilityFocus(@Nullable View view) {
        if (view != null) {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    @Nullable
    private static AccessibilityManager manager(@Nullable Context context) {
        return context == null ? null : (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
