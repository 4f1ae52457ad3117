package us.zoom.proguard;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * Stands in for the meeting SDK's LinkSpanHelper (us.zoom.proguard, not served): turns the web
 * links in a text into tappable spans in the given colour. A tap reports the link and the whole
 * text to the listener. The TextView needs LinkMovementMethod for taps to arrive.
 */
public final class LinkSpanHelper {
    private LinkSpanHelper() {
    }

    public interface LinkClickListener {
        void onLinkClick(View view, String link, String content);
    }

    @NonNull
    public static CharSequence linkify(@Nullable Context context, @Nullable String text,
                                       @Nullable LinkClickListener listener, @ColorRes int colorRes) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        final int color = context == null ? 0 : ContextCompat.getColor(context, colorRes);
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        while (matcher.find()) {
            final String link = matcher.group();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onLinkClick(widget, link, text);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    if (color != 0) {
                        ds.setColor(color);
                    }
                }
            }, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
