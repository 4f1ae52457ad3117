/*
 * Reaches the open annotation session through ZmAnnotationMgr's current instance; each getter
 * returns null when no session is open. Permissions come from the current user's role number,
 * where a lower number allows more. With no user, the role reads as 4, so every role-based check
 * fails, while canViewPage checks only that a session exists. The rest builds anti-aliased paints
 * and converts colours; getPaint picks the stroke cap and join by their index in the enum.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.Nullable;

import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.AnnoUtil (not served): reaches the current
 * annotation session and answers what the current user's role allows (0 owner, 1 co-owner, 2
 * editor, 3 commenter, 4 viewer), with the paint helpers the cursors use.
 */
public final class AnnoUtil {
    public static final int ANNO_NAME_TAG_BG_COLOR = 0xFF2D8CFF;
    public static final int ANNO_CURSOR_VIEW_TEXT_COLOR = 0xFFFFFFFF;
    public static final String BUNDLE_RENDER_DATA = "BUNDLE_RENDER_DATA";
    /** Whether text boxes edit rich text (the cloud document's text). */
    public static boolean isCDCRichText = true;

    private AnnoUtil() {
    }

    /** A tablet is a screen at least 600dp wide on its short side. */
    public static boolean isTablet(@Nullable Context context) {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    @Nullable
    public static AnnoUIControllerMgr getAnnoUIControllerMgr() {
        ZmAnnotationInstance i = ZmAnnotationMgr.getInstance();
        return i == null ? null : i.getAnnoUIControllerMgr();
    }

    @Nullable
    public static AnnoDataMgr getAnnoDataMgr() {
        ZmAnnotationInstance i = ZmAnnotationMgr.getInstance();
        return i == null ? null : i.getAnnoDataMgr();
    }

    @Nullable
    public static ZmAnnoViewModel getViewModel() {
        ZmAnnotationInstance i = ZmAnnotationMgr.getInstance();
        return i == null ? null : i.getViewModel();
    }

    @Nullable
    public static AnnotationSession getAnnoSession() {
        return ZmAnnotationMgr.getInstance() == null ? null : AnnotationSession.getInstance();
    }

    /** Sets the colour of the current tool. */
    public static void setColor(int color) {
        AnnoDataMgr data = getAnnoDataMgr();
        if (data != null) {
            data.setCurToolColor(color);
        }
    }

    @Nullable
    public static AnnotationProtos.UserInfoAndPrivilege getCDCUser() {
        AnnoUIControllerMgr mgr = getAnnoUIControllerMgr();
        return mgr == null ? null : mgr.getCDCUser();
    }

    /** The current user's role, 4 (viewer) without a session. */
    public static int getCDCUserRole() {
        AnnotationProtos.UserInfoAndPrivilege me = getCDCUser();
        return me == null ? 4 : me.getUserRole();
    }

    public static boolean canModifyContent() {
        return getCDCUserRole() <= 2;
    }

    public static boolean canAddPage() {
        return canModifyContent();
    }

    public static boolean canDeletePage() {
        return canModifyContent();
    }

    public static boolean canRenamePage() {
        return canModifyContent();
    }

    public static boolean canViewPage() {
        return ZmAnnotationMgr.getInstance() != null;
    }

    public static boolean canExport() {
        return getCDCUserRole() <= 3;
    }

    public static boolean canViewCollaborators() {
        return getCDCUserRole() <= 3;
    }

    public static boolean canChangeTempRole() {
        return getCDCUserRole() <= 1;
    }

    public static boolean canChangeCollaboratorsRole() {
        return getCDCUserRole() <= 1;
    }

    public static boolean canMakeAnotherUserOwner() {
        return getCDCUserRole() == 0;
    }

    public static boolean canDeleteCollaborators() {
        return getCDCUserRole() <= 1;
    }

    public static void announceForAccessibilityCompat(@Nullable View view, @Nullable CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    /** 0xRRGGBBAA to 0xAARRGGBB. */
    public static int colorRGBAToARGB(int rgba) {
        return (rgba >>> 8) | (rgba << 24);
    }

    public static boolean isBitmapValid(@Nullable Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    public static Paint getPaint(PathEffect effect, Paint.Style style, float strokeWidth, int color, int alpha,
            int strokeCap, int strokeJoin, int flags) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setPathEffect(effect);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        paint.setAlpha(alpha);
        paint.setStrokeCap(Paint.Cap.values()[strokeCap]);
        paint.setStrokeJoin(Paint.Join.values()[strokeJoin]);
        return paint;
    }

    public static TextPaint getTextPaint(int color, float textSize, boolean bold, boolean italic, boolean underline,
            boolean strike) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setFakeBoldText(bold);
        paint.setTextSkewX(italic ? -0.25f : 0f);
        paint.setUnderlineText(underline);
        paint.setStrikeThruText(strike);
        return paint;
    }
}
