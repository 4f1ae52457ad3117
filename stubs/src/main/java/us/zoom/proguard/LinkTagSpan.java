package us.zoom.proguard;

import android.text.style.URLSpan;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's LinkTagSpan (us.zoom.proguard, not served): a link shown under a
 * tag text instead of its URL.
 */
public class LinkTagSpan extends URLSpan {
    @Nullable
    private final String tagText;

    public LinkTagSpan(@Nullable String url, @Nullable String tagText) {
        super(url);
        this.tagText = tagText;
    }

    @Nullable
    public String getTagText() {
        return tagText;
    }

    @Nullable
    public String getUrl() {
        return getURL();
    }
}
