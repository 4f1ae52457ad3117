/*
 * Draws small name-tag bubbles that mark other users' annotation cursors, using a fixed pool of
 * offscreen bitmap slots. updateCursor picks the slot for the render data's user index and clamps
 * its position to the screen rectangle. It then repaints the bubble and label into that slot's
 * bitmap and asks the renderer to refresh. drawCursor copies each placed slot onto the target
 * canvas and starts a one-second check timer, which frees slots not drawn for two seconds and
 * stops once none stay visible. createCursors must run before updateCursor, which does nothing
 * while the pool is empty; destroyCursors and release stop the timer and recycle the bitmaps.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.belrozo.annotate.render.AnnoRenderData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.dt1;
import us.zoom.proguard.hn3;
import us.zoom.proguard.nq3;
import us.zoom.proguard.r32;

public class AnnoCursorMgr implements ZmAnnotationInstance.IAnnoModule {
    private static final int ANNO_CURSOR_CHECK_INTERVAL = 1000;
    private static final int ANNO_CURSOR_MAX_VISIBLE_TIME = 2000;
    private static final int CURSOR_DEFAULT_USER_INDEX = -1;
    private static final int CURSOR_MAX_COUNT = 6;
    private static final String TAG = "AnnoCursorMgr";
    /**
     * Twelve opaque label colours; getBackgroundColor picks one from a hash of the label text.
     */
    private final int[] BG_COLORS_IDS = {Color.argb(255, 255, 222, 50), Color.argb(255, 175, 215, 132), Color.argb(255, 130, 199, 134), Color.argb(255, 78, 183, 173), Color.argb(255, 79, 209, 226), Color.argb(255, 81, 197, 247), Color.argb(255, 101, 182, 247), Color.argb(255, 122, 134, 204), Color.argb(255, 149, 118, 205), Color.argb(255, 193, 130, 209), Color.argb(255, 229, 138, 181), Color.argb(255, 255, 103, 103)};
    /**
     * Translucent grey (alpha 76 of 255), used when hn3.j returns true for the label text.
     */
    private final int BG_COLORS_DEFAULT = Color.argb(76, 144, 144, 150);
    /**
     * Dash pattern of 10 on and 10 off with phase 1, handed to the bubble background paint in the
     * constructor.
     */
    private final PathEffect mEffects = new DashPathEffect(new float[]{10.0f, 10.0f}, 1.0f);
    private Paint mCursorBgPaint;
    /**
     * Pool of cursor slots filled by createCursors; a slot whose userIndex is -1 is free for any
     * user.
     */
    private final List<CursorData> mCursorDataList = new ArrayList();
    private float mCursorRadius;
    private TextPaint mCursorTextPaint;
    private int mCursorWidth;
    private int mCursorHeight;
    /**
     * Non-null exactly while the check timer is scheduled; stopCheckCursorTimer clears it so a
     * callback that is already running does not repost itself.
     */
    private Runnable mRunnable;
    /**
     * Built with the no-argument constructor, so timer callbacks run on the looper of the thread
     * that creates this manager.
     */
    private final Handler mHandler = new Handler();

    public AnnoCursorMgr() {
        // With no application context the paints stay null and the sizes stay 0; updateCursor then
        // returns early because of the null paints.
        Context context = ZmBaseApplication.a();
        if (context == null) {
            r32.c(TAG);
            return;
        }
        this.mCursorBgPaint = AnnoUtil.getPaint(this.mEffects, Paint.Style.FILL, 4.0f, AnnoUtil.ANNO_NAME_TAG_BG_COLOR, 255, 1, 1, 0);
        this.mCursorTextPaint = AnnoUtil.getTextPaint(AnnoUtil.ANNO_CURSOR_VIEW_TEXT_COLOR, nq3.d(context, 13.0f), true, false, false, false);
        this.mCursorWidth = nq3.b(context, 90.0f);
        this.mCursorHeight = nq3.b(context, 28.0f);
        this.mCursorRadius = nq3.b(context, 14.0f);
    }

    /**
     * Runs on each timer tick. A held slot whose updateTime is 2000 ms or more in the past is
     * freed: its user index goes back to -1, its dirty area is emptied and its position becomes
     * (-1, -1), which drawCursor skips. For example, a slot drawn at t=10000 is kept at t=11500
     * and freed at t=12000. If any slot was freed, a refresh is requested so the stale bubble goes
     * away.
     */
    private void checkCursor() {
        ZmAnnotationInstance instance;
        if (this.mCursorDataList.size() == 0) {
            stopCheckCursorTimer();
        }
        long currentTimeMillis = System.currentTimeMillis();
        boolean anyExpired = false;
        boolean anyVisible = false;
        for (int i = 0; i < this.mCursorDataList.size(); i++) {
            CursorData cursorData = this.mCursorDataList.get(i);
            if (cursorData != null && cursorData.userIndex != -1) {
                if (currentTimeMillis - cursorData.updateTime < 2000) {
                    anyVisible = true;
                } else {
                    cursorData.userIndex = -1;
                    cursorData.dirty.set(0, 0, 0, 0);
                    cursorData.pos.set(-1, -1);
                    anyExpired = true;
                }
            }
        }
        if (!anyVisible) {
            stopCheckCursorTimer();
        }
        if (anyExpired && (instance = ZmAnnotationMgr.getInstance()) != null) {
            instance.getContentRenderEventSink().getAnnoRender().sendRefreshMessage();
        }
    }

    /**
     * Lays out the label with a StaticLayout as wide as rectF and draws it vertically centred in
     * rectF on the slot's canvas; both branches shift by top + (rect height - layout height) / 2.
     * Without word wrap, text over 10 characters is cut to its first 9 plus "...", so
     * "Annotations" (11 characters) becomes "Annotatio...", while a 10-character text is kept
     * whole.
     */
    private void drawText(CursorData cursorData, AnnoRenderData annoRenderData) {
        Canvas canvas = cursorData.canvas;
        String text = annoRenderData.text;
        if (text != null && canvas != null) {
            RectF rectF = annoRenderData.rectF;
            if (!annoRenderData.wordWarp && text.length() > 10) {
                text = annoRenderData.text.substring(0, 9) + "...";
            }
            Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
            int textAlignment = annoRenderData.textAlignment;
            // A value of 1 centres the text, 2 uses the opposite edge, and any other value keeps
            // normal alignment.
            if (1 == textAlignment) {
                alignment = Layout.Alignment.ALIGN_CENTER;
            } else if (2 == textAlignment) {
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
            }
            int width = (int) rectF.width();
            // Layout rejects a negative width, so the label is skipped rather than built with one.
            if (width < 0) {
                return;
            }
            StaticLayout staticLayout = new StaticLayout(text, this.mCursorTextPaint, width, alignment, 1.0f, 0.0f, false);
            // The translate is undone by restore so it does not carry over into later repaints of
            // this reused slot canvas.
            canvas.save();
            if (!annoRenderData.wordWarp) {
                canvas.translate(rectF.left, ((rectF.height() / 2.0f) + rectF.top) - (staticLayout.getHeight() / 2.0f));
            } else {
                float top = rectF.top;
                float rectHeight = rectF.bottom - top;
                float height = staticLayout.getHeight();
                canvas.translate(rectF.left, ((rectHeight - height) / 2.0f) + top);
            }
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Sums the characters modulo 12 and indexes the colour table. For example, "Al" gives (0 + 65)
     * % 12 = 5, then (5 + 108) % 12 = 5, so it gets the sixth colour, (255, 81, 197, 247). The
     * same text therefore always gets the same colour.
     */
    private int getBackgroundColor(String str) {
        if (!hn3.j(str)) {
            int hash = 0;
            for (int i = 0; i < str.length(); i++) {
                hash = (hash + str.charAt(i)) % 12;
            }
            int[] colors = this.BG_COLORS_IDS;
            return colors[hash % colors.length];
        }
        return this.BG_COLORS_DEFAULT;
    }

    /**
     * drawCursor calls this on every draw, but only a call made while no timer is scheduled posts
     * the runnable. Each run checks the slots and then reposts itself one second later, unless
     * checkCursor has stopped the timer in the meantime.
     */
    private void startCheckCursorTimer() {
        if (this.mRunnable != null) {
            return;
        }
        this.mRunnable = new Runnable() {
            @Override
            public void run() {
                AnnoCursorMgr.this.checkCursor();
                if (AnnoCursorMgr.this.mRunnable != null) {
                    AnnoCursorMgr.this.mHandler.postDelayed(AnnoCursorMgr.this.mRunnable, 1000L);
                }
            }
        };
        this.mHandler.postDelayed(this.mRunnable, 1000L);
    }

    private void stopCheckCursorTimer() {
        Runnable runnable = this.mRunnable;
        if (runnable != null) {
            this.mHandler.removeCallbacks(runnable);
            this.mRunnable = null;
        }
    }

    /**
     * Grows the slot's dirty area to its union with rect; an empty area is replaced by rect
     * itself, so the same object is stored. For example, a dirty area of (0,0,90,28) and a rect of
     * (50,10,140,38) give (0,0,140,38).
     */
    private void updateCursorDirty(CursorData cursorData, Rect rect) {
        if (cursorData.dirty.isEmpty()) {
            cursorData.dirty = rect;
            return;
        }
        Rect rect2 = cursorData.dirty;
        rect2.left = Math.min(rect2.left, rect.left);
        Rect rect3 = cursorData.dirty;
        rect3.top = Math.min(rect3.top, rect.top);
        Rect rect4 = cursorData.dirty;
        rect4.right = Math.max(rect4.right, rect.right);
        Rect rect5 = cursorData.dirty;
        rect5.bottom = Math.max(rect5.bottom, rect.bottom);
    }

    /**
     * Clamps the bubble so all of it stays inside the screen rectangle. With a screen of
     * (0,0,1080,1920), a width of 90 and x=1050, the check 1050+90 > 1080 moves x to 990; a
     * negative x snaps to the left edge.
     */
    private void updateCursorPosition(CursorData cursorData, int x, int y) {
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        Rect screenRect = instance.getAnnoDataMgr().getScreenRect();
        if (x < screenRect.left) {
            cursorData.pos.x = screenRect.left;
        } else if (this.mCursorWidth + x > screenRect.right) {
            cursorData.pos.x = screenRect.right - this.mCursorWidth;
        } else {
            cursorData.pos.x = x;
        }
        if (y < screenRect.top) {
            cursorData.pos.y = screenRect.top;
        } else if (this.mCursorHeight + y > screenRect.bottom) {
            cursorData.pos.y = screenRect.bottom - this.mCursorHeight;
        } else {
            cursorData.pos.y = y;
        }
        updateCursorDirty(cursorData, new Rect(cursorData.pos.x, cursorData.pos.y, cursorData.pos.x + this.mCursorWidth, cursorData.pos.y + this.mCursorHeight));
    }

    /**
     * Replaces the pool with six cleared, transparent slots sized to the bubble; a slot whose
     * bitmap comes back null is left out, so the pool can end up with fewer than six.
     */
    public void createCursors() {
        this.mCursorDataList.clear();
        for (int i = 0; i < 6; i++) {
            CursorData cursorData = new CursorData();
            cursorData.bitmap = Bitmap.createBitmap(this.mCursorWidth, this.mCursorHeight, Bitmap.Config.ARGB_8888);
            Bitmap bitmap = cursorData.bitmap;
            if (bitmap == null) {
                continue;
            }
            bitmap.eraseColor(0);
            cursorData.canvas = new Canvas(cursorData.bitmap);
            cursorData.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mCursorDataList.add(cursorData);
        }
    }

    /**
     * Stops the timer first so no tick runs against a half-emptied pool, then removes every slot
     * and recycles its bitmap.
     */
    public void destroyCursors() {
        stopCheckCursorTimer();
        if (this.mCursorDataList.size() == 0) {
            return;
        }
        // walk backwards so removing an entry does not skip the next one
        for (int i = this.mCursorDataList.size() - 1; i >= 0; i--) {
            CursorData remove = this.mCursorDataList.remove(i);
            if (remove != null) {
                Bitmap bitmap = remove.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The canvas draws into this bitmap, so it is dropped before the bitmap is
                    // recycled.
                    remove.canvas = null;
                    remove.bitmap.recycle();
                    remove.bitmap = null;
                }
            }
        }
    }

    /**
     * Draws each slot that has a valid bitmap and a position other than (-1, -1), and stamps its
     * updateTime with the current time. The expiry in checkCursor counts from these stamps, so a
     * bubble stays up as long as draws keep happening.
     */
    public void drawCursor(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (this.mCursorDataList.size() == 0) {
            return;
        }
        for (CursorData cursorData : this.mCursorDataList) {
            if (cursorData != null) {
                Bitmap bitmap = cursorData.bitmap;
                if (AnnoUtil.isBitmapValid(bitmap) && !cursorData.pos.equals(-1, -1)) {
                    canvas.drawBitmap(bitmap, cursorData.pos.x, cursorData.pos.y, (Paint) null);
                    cursorData.updateTime = System.currentTimeMillis();
                }
            }
        }
        startCheckCursorTimer();
    }

    @Override
    public void release() {
        destroyCursors();
    }

    /**
     * Frees every held slot at once, as expiry does, after stopping the timer, then requests a
     * refresh so the bubbles vanish. It returns with no change when dt1.a is true for the pool.
     */
    public void resetCursor() {
        ZMLog.d(TAG, "resetCursor: ");
        if (dt1.a(this.mCursorDataList)) {
            return;
        }
        stopCheckCursorTimer();
        for (int i = 0; i < this.mCursorDataList.size(); i++) {
            CursorData cursorData = this.mCursorDataList.get(i);
            if (cursorData != null && cursorData.userIndex != -1) {
                cursorData.userIndex = -1;
                cursorData.dirty.set(0, 0, 0, 0);
                cursorData.pos.set(-1, -1);
            }
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        instance.getContentRenderEventSink().getAnnoRender().sendRefreshMessage();
    }

    /**
     * Returns without drawing if the pool is empty, the paints are missing, or no context or
     * annotation instance is available. If every slot is held by another user, the request is
     * dropped with no refresh.
     */
    public void updateCursor(AnnoRenderData annoRenderData) {
        if (this.mCursorDataList.size() == 0 || this.mCursorTextPaint == null || this.mCursorBgPaint == null) {
            return;
        }
        Context context = ZmBaseApplication.a();
        if (context == null) {
            r32.c(TAG);
            return;
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        CursorData cursorData;
        CursorData freeData = null;
        Iterator<CursorData> it = this.mCursorDataList.iterator();
        // Slots are scanned in order. The slot already owned by this user is taken, otherwise the
        // first free one. When all six belong to other users, nothing is drawn.
        while (true) {
            if (it.hasNext()) {
                CursorData next = it.next();
                if (next != null && next.userIndex == annoRenderData.userIndex) {
                    // take the slot this user already holds
                    cursorData = next;
                    break;
                }
                if (next != null && next.userIndex == -1 && freeData == null) {
                    freeData = next;
                }
            } else {
                if (freeData != null) {
                    // A free slot is claimed by writing the user's index into it, and it stays
                    // theirs until checkCursor or resetCursor frees it.
                    freeData.userIndex = annoRenderData.userIndex;
                }
                cursorData = freeData;
                break;
            }
        }
        if (cursorData != null && cursorData.bitmap != null && cursorData.canvas != null) {
            // The bubble's top-left corner is taken from the incoming rectF, then clamped to the
            // screen.
            updateCursorPosition(cursorData, (int) annoRenderData.rectF.left, (int) annoRenderData.rectF.top);
            float left = nq3.b(context, 4.0f);
            // The rounded background starts nq3.b(context, 4) from the left edge and stops the
            // same amount above the bottom, which leaves the bottom-left corner for the tail
            // triangle.
            RectF rectF = new RectF(left, 0.0f, this.mCursorWidth, this.mCursorHeight - nq3.b(context, 4.0f));
            this.mCursorBgPaint.setColor(getBackgroundColor(annoRenderData.text));
            // The slot is reused across updates, so its old bubble is cleared before repainting.
            cursorData.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            cursorData.canvas.drawRoundRect(rectF, this.mCursorRadius, this.mCursorRadius, this.mCursorBgPaint);
            Path path = new Path();
            // Tail triangle in the bottom-left corner with legs of nq3.b(context, 10), filled with
            // the same paint and colour as the bubble.
            path.moveTo(0.0f, this.mCursorHeight - nq3.b(context, 10.0f));
            path.lineTo(0.0f, this.mCursorHeight);
            path.lineTo(nq3.b(context, 10.0f), this.mCursorHeight);
            path.close();
            cursorData.canvas.drawPath(path, this.mCursorBgPaint);
            // The caller's render data is changed here: rectF becomes the bubble rectangle and the
            // alignment becomes centred, which is what drawText reads.
            annoRenderData.rectF = rectF;
            annoRenderData.textAlignment = 1;
            drawText(cursorData, annoRenderData);
            instance.getContentRenderEventSink().getAnnoRender().sendRefreshMessage();
        }
    }

    /**
     * One pooled slot: its offscreen bitmap and canvas, the screen position ((-1, -1) when not
     * placed), the dirty area, the owning user index (-1 when free) and when it was last drawn.
     */
    public static class CursorData {
        private Bitmap bitmap;
        private Canvas canvas;
        private Rect dirty = new Rect();
        private final Point pos = new Point(-1, -1);
        private int userIndex = -1;
        private long updateTime;
    }
}
