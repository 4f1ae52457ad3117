package com.belrozo.annotate;

import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.annotation.Nullable;

import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.render.AnnotateTextData;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoWindow (not served): the drawing window:
 * keeps the last text written back and whether something is selected; takes what the text box
 * editor reports (its size, its text when editing ends, the styles at the caret, which the
 * document's controller then shows in the menus) and measures text as the document lays it out.
 */
public class AnnoWindow {
    @Nullable
    private AnnotateTextData lastText;
    @Nullable
    private AnnotationProtos.CDCTextInfo editedText;
    private boolean selecting;
    private boolean editingHasTextWidth;
    private float editingWidth;
    private float editingHeight;

    public void updateNoteAndText(AnnotateTextData data) {
        lastText = data;
    }

    @Nullable
    public AnnotateTextData getLastText() {
        return lastText;
    }

    public void select() {
        selecting = true;
    }

    public void cancelSelect() {
        selecting = false;
    }

    public boolean isSelecting() {
        return selecting;
    }

    /** The text of the box whose editing ended (null when it had none). */
    public void editingCDCTextEnded(@Nullable AnnotationProtos.CDCTextInfo info) {
        editedText = info;
    }

    @Nullable
    public AnnotationProtos.CDCTextInfo getEditedText() {
        return editedText;
    }

    public void editingCDCTextSetHasTextWidth(boolean hasWidth) {
        editingHasTextWidth = hasWidth;
    }

    public boolean isEditingHasTextWidth() {
        return editingHasTextWidth;
    }

    /** The edited box's size in document units. */
    public void editingCDCTextSizeChanged(float width, float height) {
        editingWidth = width;
        editingHeight = height;
    }

    public float getEditingWidth() {
        return editingWidth;
    }

    public float getEditingHeight() {
        return editingHeight;
    }

    /** The height the text takes when laid out in the width (document units, spans applied). */
    public float getNaturalSizeCDCText(SpannableString text, float width, int textType, int lineSpacing) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        StaticLayout layout = new StaticLayout(text, paint, Math.max(1, (int) width), Layout.Alignment.ALIGN_NORMAL,
                Math.max(1, lineSpacing), 0f, false);
        return layout.getHeight();
    }

    /** The styles at the editor's caret: the document's controller takes them for its menus. */
    public void notifyCDCTextSelectChange(AnnotationProtos.CDCTextSelStyles styles) {
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (controller != null) {
            controller.setSelectionStyles(styles);
        }
    }
}
