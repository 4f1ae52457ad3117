package us.zoom.proguard;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's SpanFormatter (us.zoom.proguard, not served): text built piece by
 * piece, where format appends a piece with spans (style, click) over all of it.
 */
public class SpanFormatter extends SpannableStringBuilder {
    @NonNull
    public SpanFormatter format(@NonNull CharSequence text, @NonNull Object... spans) {
        int start = length();
        append(text);
        for (Object span : spans) {
            setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }
}
