package us.zoom.proguard;

import android.text.Layout;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's AlignmentSpan (us.zoom.proguard, not served): the alignment of a
 * whiteboard text box's paragraphs: 0 start, 1 centre, 2 end.
 */
public class AlignmentSpan implements android.text.style.AlignmentSpan, RichTextSpan {
    private final int alignType;

    public AlignmentSpan(int alignType) {
        this.alignType = alignType;
    }

    public int getAlignType() {
        return alignType;
    }

    @NonNull
    @Override
    public Layout.Alignment getAlignment() {
        return alignType == 1 ? Layout.Alignment.ALIGN_CENTER
                : alignType == 2 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_NORMAL;
    }
}
