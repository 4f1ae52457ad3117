package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ZmWaterMarkRenderUnit;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the rendering unit of the meeting SDK's thumbnail views (us.zoom.proguard, not
 * served): a ZmWaterMarkRenderUnit over a thumbnail view. Its pictures are kept per slot on a
 * picture board (bitmap size and rectangle); the meeting's events tell the view to draw again.
 */
public class ZmThumbnailRenderUnit extends ZmWaterMarkRenderUnit<ZmThumbnailRenderUnit.PictureBoard> {
    private final ZmBaseThumbnailRenderView view;
    private final PictureBoard board = new PictureBoard();

    public ZmThumbnailRenderUnit(@NonNull ZmBaseThumbnailRenderView view) {
        super(0);
        this.view = view;
        mVideoScene = new AbsVideoScene();
    }

    @NonNull
    @Override
    protected PictureBoard getSessionMgr() {
        return board;
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    protected boolean removePic(@NonNull PictureBoard board, long renderInfo, int slot) {
        return board.pictures.remove(slot) != null;
    }

    @Override
    protected long addPic(@NonNull PictureBoard board, long renderInfo, int slot, @NonNull Bitmap bitmap,
            int alpha, int zOrder, int left, int top, int right, int bottom) {
        board.pictures.put(slot, new Rect(left, top, right, bottom));
        return ++board.lastHandle;
    }

    @Override
    protected void movePic2(@NonNull PictureBoard board, long renderInfo, int slot, int left, int top, int right, int bottom) {
        Rect rect = board.pictures.get(slot);
        if (rect != null) {
            rect.set(left, top, right, bottom);
        }
    }

    @Override
    public void setUser(int confInstType, long userId) {
        super.setUser(confInstType, userId);
        showWaterMarkNew(mCanShowWaterMarkNew);
    }

    @Override
    public void removeUser() {
        super.removeUser();
        mUserId = -1;
    }

    @Nullable
    public Rect getPicture(int slot) {
        return board.pictures.get(slot);
    }

    public void onActiveVideoChanged() {
        view.refreshRender();
    }

    public void onBeforeSwitchCamera() {
        view.refreshRender();
    }

    public void onAfterSwitchCamera() {
        view.refreshRender();
    }

    public void onAttentionWhitelistChanged() {
        view.refreshRender();
    }

    public void onAvatarPermissionChanged() {
        view.refreshRender();
    }

    public void onPictureReady() {
        view.refreshRender();
    }

    public void onVideoFocusModeWhitelistChanged() {
        view.refreshRender();
    }

    public void onVideoStatusChanged() {
        view.refreshRender();
    }

    public void onNetworkRestrictionModeChanged() {
        view.refreshRender();
    }

    /** The pictures drawn over the tile, by slot. */
    public static final class PictureBoard {
        private final Map<Integer, Rect> pictures = new HashMap<>();
        private long lastHandle;
    }
}
