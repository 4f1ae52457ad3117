package us.zoom.proguard;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

/**
 * Stands in for the meeting SDK's TimeFormatUtil (us.zoom.proguard, not served): dates, times and
 * durations for chat screens, formatted with the platform's locale-aware formatters.
 */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    /** A period of years, months and days, e.g. "1 month 10 days". */
    public static String formatDuration(Context context, int years, int months, int days) {
        StringBuilder sb = new StringBuilder();
        append(sb, years, "year");
        append(sb, months, "month");
        append(sb, days, "day");
        return sb.toString();
    }

    /** The time between two moments (milliseconds), e.g. "1:30:00". */
    public static String formatDuration(Context context, long startMillis, long endMillis) {
        return DateUtils.formatElapsedTime(Math.max(0L, endMillis - startMillis) / 1000L);
    }

    /** The same for times given as double milliseconds. */
    public static String formatDuration(Context context, double startMillis, double endMillis) {
        return formatDuration(context, (long) startMillis, (long) endMillis);
    }

    public static String formatDate(Context context, long timeMillis) {
        return DateFormat.getMediumDateFormat(context).format(timeMillis);
    }

    public static String formatTime(Context context, long timeMillis) {
        return DateFormat.getTimeFormat(context).format(timeMillis);
    }

    /** Today's messages show the time, older ones the date and time. */
    public static String formatMessageTime(Context context, long timeMillis) {
        if (DateUtils.isToday(timeMillis)) {
            return formatTime(context, timeMillis);
        }
        return formatDate(context, timeMillis) + " " + formatTime(context, timeMillis);
    }

    private static void append(StringBuilder sb, int value, String unit) {
        if (value <= 0) {
            return;
        }
        if (sb.length() > 0) {
            sb.append(' ');
        }
        sb.append(value).append(' ').append(unit);
        if (value != 1) {
            sb.append('s');
        }
    }
}
