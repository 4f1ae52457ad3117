package us.zoom.proguard;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's ZmBaseRenderUnit (us.zoom.proguard, not served; the real one is a
 * native render target): one video tile's rendering: the user it renders and the pictures drawn
 * over it in numbered slots, through the session manager T of the concrete unit.
 */
public abstract class ZmBaseRenderUnit<T> {
    protected final int mUnitId;
    protected boolean mIsDestroyed;
    protected int mConfInstType;
    protected long mUserId = -1;

    public ZmBaseRenderUnit(int unitId) {
        mUnitId = unitId;
    }

    @Nullable
    protected abstract T getSessionMgr();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Takes the picture in the slot away; true when it was there. */
    protected abstract boolean removePic(@NonNull T sessionMgr, long renderInfo, int slot);

    /** Draws the bitmap in the slot at the rectangle; the picture's handle, 0 when it failed. */
    protected abstract long addPic(@NonNull T sessionMgr, long renderInfo, int slot, @NonNull Bitmap bitmap,
            int alpha, int zOrder, int left, int top, int right, int bottom);

    protected abstract void movePic2(@NonNull T sessionMgr, long renderInfo, int slot, int left, int top, int right, int bottom);

    public boolean isValidUser() {
        return mUserId >= 0 && !mIsDestroyed;
    }

    public void setUser(int confInstType, long userId) {
        mConfInstType = confInstType;
        mUserId = userId;
    }

    public void removeUser() {
        mUserId = -1;
    }

    public void destroy() {
        mIsDestroyed = true;
    }
}
