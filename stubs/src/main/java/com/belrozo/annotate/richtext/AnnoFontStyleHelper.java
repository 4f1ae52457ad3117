/*
 * Converts between a text box's style spans and CDCTextItem runs. The three-argument
 * buildFromCharSequence reads only spans that cover the whole text (start at 0, end at the
 * length), starting from the default colour and size, with size 0 when autoSize and the vertical
 * alignment taken from the gravity. The other buildFromCharSequence gives one run per
 * RichTextSpan, with its start, end and value, where on/off styles use 1. Colours go out as RGBA
 * by rotating the ARGB int, so 0xFF123456 becomes 0x123456FF, and come back through
 * AnnoUtil.colorRGBAToARGB. getCharSequenceFromMMMessageItem clamps each run into the text, scales
 * sizes by scaleFactor and skips unknown types.
 */
package com.belrozo.annotate.richtext;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;
import java.util.List;

import us.zoom.proguard.AlignmentSpan;
import us.zoom.proguard.BoldSpan;
import us.zoom.proguard.FontSizeSpan;
import us.zoom.proguard.IndentSpan;
import us.zoom.proguard.ItalicSpan;
import us.zoom.proguard.RichTextSpan;
import us.zoom.proguard.StrikethroughSpan;
import us.zoom.proguard.TextColorSpan;
import us.zoom.proguard.TextHighlightSpan;
import us.zoom.proguard.UnderlineSpan;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.richtext.AnnoFontStyleHelper (not served):
 * turns a text box's style spans into the document's style runs (CDCTextItem: 2 colour, 3
 * highlight, 4 size, 6 indent, 7 list, 8 alignment, 200 italic, 202 strike-through, 203 underline,
 * 208 bold; colours as RGBA) and back, and reads the styles that cover a piece of text.
 */
public final class AnnoFontStyleHelper {
    public static final int DEFAULT_COLOR = -14341584;
    public static final int DEFAULT_SIZE = 36;

    private AnnoFontStyleHelper() {
    }

    /** The zoom and offset of the window over the document. */
    public static final class ScaleParams {
        public float scaleFactor = 1f;
        public float offsetX;
        public float offsetY;
    }

    /** The text as it is shown (emoji stay as the characters they are). */
    @Nullable
    public static CharSequence getEmojiCharSequenceReplace(@Nullable String text) {
        return text;
    }

    /** The styles that cover all of the text (the defaults for empty text). */
    @NonNull
    public static AnnotationProtos.CDCTextSelStyles buildFromCharSequence(@Nullable CharSequence text, int gravity,
            boolean autoSize) {
        AnnotationProtos.CDCTextSelStyles.Builder b = AnnotationProtos.CDCTextSelStyles.newBuilder()
                .setTextColor(DEFAULT_COLOR).setFontSize(autoSize ? 0 : DEFAULT_SIZE);
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        b.setValignType(vertical == Gravity.TOP ? 0 : vertical == Gravity.BOTTOM ? 2 : 1);
        if (!(text instanceof Spanned) || text.length() == 0) {
            return b.build();
        }
        Spanned s = (Spanned) text;
        b.setIsBold(covering(s, BoldSpan.class) != null)
                .setIsItalic(covering(s, ItalicSpan.class) != null)
                .setIsUnderline(covering(s, UnderlineSpan.class) != null)
                .setIsStrikethrough(covering(s, StrikethroughSpan.class) != null);
        TextColorSpan color = covering(s, TextColorSpan.class);
        if (color != null) {
            b.setTextColor(argbToRgba(color.getForegroundColor()));
        }
        TextHighlightSpan highlight = covering(s, TextHighlightSpan.class);
        if (highlight != null) {
            b.setTextBkColor(argbToRgba(highlight.getBackgroundColor()));
        }
        FontSizeSpan size = covering(s, FontSizeSpan.class);
        if (size != null && !autoSize) {
            b.setFontSize(size.getSize());
        }
        AlignmentSpan align = covering(s, AlignmentSpan.class);
        if (align != null) {
            b.setAlignType(align.getAlignType());
        }
        b.setBulletedListType(covering(s, AnnoBulletSpan.class) != null ? 1
                : covering(s, AnnoNumberListSpan.class) != null ? 2 : 0);
        return b.build();
    }

    /** The style runs of the text, one per span. */
    @NonNull
    public static List<AnnotationProtos.CDCTextItem> buildFromCharSequence(@Nullable CharSequence text,
            @Nullable ScaleParams params) {
        List<AnnotationProtos.CDCTextItem> items = new ArrayList<>();
        if (!(text instanceof Spanned)) {
            return items;
        }
        Spanned s = (Spanned) text;
        for (RichTextSpan span : s.getSpans(0, s.length(), RichTextSpan.class)) {
            int type;
            long value = 1;
            if (span instanceof TextColorSpan) {
                type = 2;
                value = argbToRgba(((TextColorSpan) span).getForegroundColor()) & 0xFFFFFFFFL;
            } else if (span instanceof TextHighlightSpan) {
                type = 3;
                value = argbToRgba(((TextHighlightSpan) span).getBackgroundColor()) & 0xFFFFFFFFL;
            } else if (span instanceof FontSizeSpan) {
                type = 4;
                value = ((FontSizeSpan) span).getSize();
            } else if (span instanceof IndentSpan) {
                type = 6;
            } else if (span instanceof AnnoBulletSpan || span instanceof AnnoNumberListSpan) {
                type = 7;
                value = span instanceof AnnoBulletSpan ? 1 : 2;
            } else if (span instanceof AlignmentSpan) {
                type = 8;
                value = ((AlignmentSpan) span).getAlignType();
            } else if (span instanceof ItalicSpan) {
                type = 200;
            } else if (span instanceof StrikethroughSpan) {
                type = 202;
            } else if (span instanceof UnderlineSpan) {
                type = 203;
            } else if (span instanceof BoldSpan) {
                type = 208;
            } else {
                continue;
            }
            items.add(new AnnotationProtos.CDCTextItem(type, s.getSpanStart(span), s.getSpanEnd(span), value));
        }
        return items;
    }

    /** The stored text with its style runs as spans, sizes shown at the window's zoom. */
    @NonNull
    public static CharSequence getCharSequenceFromMMMessageItem(@NonNull CharSequence text,
            @NonNull AnnotationProtos.CDCTextInfo info, boolean editing, @NonNull ScaleParams params) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        for (AnnotationProtos.CDCTextItem item : info.getCdcTextItemList()) {
            int start = Math.max(0, Math.min(item.getStartpos(), sb.length()));
            int end = Math.max(start, Math.min(item.getEndpos(), sb.length()));
            int value = (int) item.getIntValue();
            Object span;
            switch (item.getType()) {
                case 2:
                    span = new TextColorSpan(AnnoUtil.colorRGBAToARGB(value));
                    break;
                case 3:
                    span = new TextHighlightSpan(AnnoUtil.colorRGBAToARGB(value));
                    break;
                case 4:
                    span = new FontSizeSpan(16, value, (int) (value * params.scaleFactor), true);
                    break;
                case 6:
                    span = new IndentSpan();
                    break;
                case 7:
                    span = value == 1 ? new AnnoBulletSpan() : new AnnoNumberListSpan();
                    break;
                case 8:
                    span = new AlignmentSpan(value);
                    break;
                case 200:
                    span = new ItalicSpan();
                    break;
                case 202:
                    span = new StrikethroughSpan();
                    break;
                case 203:
                    span = new UnderlineSpan();
                    break;
                case 208:
                    span = new BoldSpan();
                    break;
                default:
                    continue;
            }
            sb.setSpan(span, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return sb;
    }

    @Nullable
    private static <T> T covering(Spanned s, Class<T> kind) {
        for (T span : s.getSpans(0, s.length(), kind)) {
            if (s.getSpanStart(span) <= 0 && s.getSpanEnd(span) >= s.length()) {
                return span;
            }
        }
        return null;
    }

    private static int argbToRgba(int argb) {
        return (argb << 8) | (argb >>> 24);
    }
}
