package com.belrozo.videobox.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.proguard.ConfCmdInfo;
import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.ZmThumbnailRenderUnit;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView (not
 * served; the real one renders a user's video natively): the small video tile of one user of the
 * meeting. The stand-in renders the user as a tile with their screen name (and "video on" while
 * their video runs) from ConfinstManager's users; its rendering unit keeps the user and the
 * pictures drawn over the tile (the watermark).
 */
public abstract class ZmBaseThumbnailRenderView extends FrameLayout {
    protected boolean isReleased;
    @NonNull
    protected final TextView label;
    @NonNull
    private final ZmThumbnailRenderUnit renderingUnit = new ZmThumbnailRenderUnit(this);
    @Nullable
    private ThumbnailClickListener eventListener;
    private boolean running;
    private int confInstType;
    private long userId = -1;
    private boolean videoOn;
    private VideoRenderer.Type rendererType = VideoRenderer.Type.BaseThumbnail;
    private int defaultX;
    private int defaultY;
    private float defaultRatio = 1f;
    private int containerWidth;
    private int containerHeight;

    public ZmBaseThumbnailRenderView(@NonNull Context context) {
        this(context, null);
    }

    public ZmBaseThumbnailRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmBaseThumbnailRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        setBackgroundColor(Color.DKGRAY);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onClick();
            }
        });
        setOnLongClickListener(v -> {
            if (eventListener != null) {
                eventListener.onLongClick();
            }
            return eventListener != null;
        });
    }

    public abstract int getToolbarVisibleHeight();

    public abstract int getTopBarVisibleHeight();

    public abstract String getTAG();

    public void init(@NonNull Context context, @NonNull VideoRenderer.Type type, boolean transparent, boolean keepAspect) {
        rendererType = type;
        isReleased = false;
    }

    /** Where the tile sits in its container, in percent of the free space. */
    public void setDefaultPosition(int xPercent, int yPercent) {
        defaultX = xPercent;
        defaultY = yPercent;
    }

    public void setDefaultRatio(float ratio) {
        defaultRatio = ratio;
    }

    public void setContainerSize(int width, int height) {
        containerWidth = width;
        containerHeight = height;
    }

    /** Renders the user of the meeting instance. */
    public void startRunning(int confInstType, long userId) {
        this.confInstType = confInstType;
        this.userId = userId;
        running = true;
        isReleased = false;
        renderingUnit.setUser(confInstType, userId);
        refreshRender();
    }

    public void stopRunning() {
        running = false;
        renderingUnit.removeUser();
        refreshRender();
    }

    public boolean isRunning() {
        return running;
    }

    public long getUserId() {
        return userId;
    }

    public void setVideoOn(boolean on) {
        videoOn = on;
        refreshRender();
    }

    /** Draws the tile again from the user's current state. */
    public void refreshRender() {
        CmmUser user = running ? ConfinstManager.getInstance().getConfinstByType(confInstType).getUserById(userId) : null;
        if (user == null) {
            label.setText("");
            return;
        }
        label.setText(videoOn ? user.getScreenName() + " · video on" : user.getScreenName());
    }

    /** The shared screen's size changed for the user; the tile is drawn again. */
    public void updateShareDataSize(int confInstType, long userId) {
        if (userId == this.userId) {
            refreshRender();
        }
    }

    /** The tile's user left the meeting instance: it stops. */
    public void onUsersRemoved(@NonNull ConfCmdInfo cmdInfo) {
        if (cmdInfo.getUserIds().contains(userId)) {
            stopRunning();
        }
    }

    public void setEventListener(@Nullable ThumbnailClickListener listener) {
        eventListener = listener;
    }

    @NonNull
    public ZmThumbnailRenderUnit getRenderingUnit() {
        return renderingUnit;
    }

    public void release() {
        isReleased = true;
        stopRunning();
    }

    public interface ThumbnailClickListener {
        void onDoubleClick();

        void onLongClick();

        void onClick();
    }
}
