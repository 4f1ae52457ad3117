package com.belrozo.annotate.richtext;

import android.text.style.BulletSpan;

import us.zoom.proguard.RichTextSpan;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.richtext.AnnoBulletSpan (not served): a
 * bulleted list over a whiteboard text box's paragraphs (list type 1).
 */
public class AnnoBulletSpan extends BulletSpan implements RichTextSpan {
    public AnnoBulletSpan() {
        super(24);
    }
}
