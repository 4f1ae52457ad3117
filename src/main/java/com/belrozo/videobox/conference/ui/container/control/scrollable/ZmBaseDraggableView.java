/*
 * Provides a bottom panel whose height the user changes by dragging its pull bar, and which
 * settles into one of three states: hidden, normal or full screen. Touches on the pull bar go to a
 * gesture detector, whose DragListener resizes the view through setHeight while dragging and calls
 * checkFullScreenState when the drag ends. checkFullScreenState compares the current height with
 * the parent height, snaps the height and sets the state. applyState then shows or hides the view,
 * the pull bar and a thumbnail render view, which runs only in full screen. A global layout
 * listener on the parent keeps the cached parent size current and rechecks the state when that
 * size changes.
 */
package com.belrozo.videobox.conference.ui.container.control.scrollable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderView;
import com.belrozo.videobox.view.video.VideoRenderer;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.helper.ZmGestureDetector;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.ZmFeatureUtil;
import us.zoom.proguard.ZmLogFormatter;
import us.zoom.proguard.ZmLogMessageBuilder;
import us.zoom.videomeetings.R;

/**
 * Subclasses only supply getLogTag for drag logging; the sizing and state logic all lives here.
 */
public abstract class ZmBaseDraggableView extends FrameLayout {

    private static final String TAG = "ZmBaseDraggableView";

    public static final int DEFAULT_HEIGHT = 300;

    /**
     * notifyStateChanged passes these raw values to FullScreenListener, so listeners compare
     * against these numbers.
     */
    private static final int STATE_HIDDEN = 1;
    private static final int STATE_NORMAL = 2;
    private static final int STATE_FULLSCREEN = 3;

    /**
     * Both are 200dp in pixels, e.g. 600px at density 3. A height within this distance of the
     * parent height snaps to full screen, and a height at or below it collapses to hidden.
     */
    private static final int FULL_SCREEN_THRESHOLD = ActivityUtils.dip2px(200.0F);
    private static final int COLLAPSE_THRESHOLD = ActivityUtils.dip2px(200.0F);

    private FrameLayout bottomControlPanelContent;
    private FrameLayout thumbnailRenderViewParent;
    /**
     * -1 means unknown, so getParentHeight and getParentWidth fall back to the display size until
     * the layout listener records the real parent size.
     */
    private int cachedParentHeight = -1;
    private int cachedParentWidth = -1;
    /**
     * Set to STATE_HIDDEN in init and changed afterwards only by checkFullScreenState, which calls
     * applyState each time it assigns it.
     */
    private int state;

    private View rootView;
    private View pullBarContainer;
    private View pullBarContainerParent;
    private ZmGestureDetector gestureDetector;
    private DragListener dragListener = new DragListener();
    private FullScreenListener fullScreenListener;

    @Nullable
    public ZmThumbnailRenderView thumbnailRenderView;

    /**
     * Set only on the pull bar, so only drags that start there resize the view. Returning true
     * keeps later move and up events coming to this listener, so the whole gesture reaches
     * DragListener.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {
            if (gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
                return true;
            }
            return false;
        }
    };

    /**
     * Runs after every layout pass of the parent but acts only when the parent size differs from
     * the cached one, which keeps repeated layouts cheap.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!(getParent() instanceof View)) {
                return;
            }
            View parent = (View) getParent();
            int height = parent.getHeight();
            int width = parent.getWidth();
            if (height == cachedParentHeight && width == cachedParentWidth) {
                return;
            }
            cachedParentHeight = height;
            cachedParentWidth = width;
            // While shown, a parent wider than tall makes the panel fill the parent height, which
            // checkFullScreenState then treats as full screen. Otherwise the current height is
            // just checked again against the new parent height.
            if (state != STATE_HIDDEN) {
                if (cachedParentWidth > cachedParentHeight) {
                    setHeight(cachedParentHeight);
                }
                checkFullScreenState();
            }
        }
    };

    private ZmBaseThumbnailRenderView.ThumbnailClickListener thumbnailClickListener = new ZmBaseThumbnailRenderView.ThumbnailClickListener() {
        @Override
        public void onDoubleClick() {
            ZMLog.d(TAG, "ZmBaseDraggableView Thumbnail onDoubleClick: ");
        }

        @Override
        public void onLongClick() {
            ZMLog.d(TAG, "ZmBaseDraggableView Thumbnail onLongClick: ");
        }

        @Override
        public void onClick() {
            ZMLog.d(TAG, "ZmBaseDraggableView Thumbnail onClick: ");
            // Tapping the full-screen thumbnail collapses the panel: setHeight turns 0 into 1,
            // which is at or below COLLAPSE_THRESHOLD, so the state becomes hidden.
            setHeight(0);
            checkFullScreenState();
        }
    };

    /**
     * Hidden makes the whole view GONE. Only full screen runs the thumbnail and hides the pull
     * bar, so in normal state the pull bar is visible and rendering is stopped.
     */
    private void applyState() {
        if (state == STATE_HIDDEN) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }

        if (state == STATE_FULLSCREEN) {
            startThumbnailRendering();
            setPullBarContainerVisibilty(GONE);
        } else {
            stopThumbnailRendering();
            setPullBarContainerVisibilty(VISIBLE);
        }
    }

    public boolean isFullScreen() {
        return state == STATE_FULLSCREEN;
    }

    public boolean isExpanded() {
        return state == STATE_FULLSCREEN || state == STATE_NORMAL;
    }

    private void stopThumbnailRendering() {
        if (thumbnailRenderViewParent != null && thumbnailRenderView != null) {
            thumbnailRenderView.stopRunning();
            thumbnailRenderView.setVisibility(GONE);
            thumbnailRenderViewParent.setVisibility(GONE);
            // Clearing the listener keeps thumbnail clicks from collapsing the panel while it is
            // not full screen.
            thumbnailRenderView.setEventListener(null);
        }
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        state = STATE_HIDDEN;
        gestureDetector = new ZmGestureDetector(context);
        gestureDetector.setOnGestureListener(dragListener);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflating with this as root attaches the layout to this view and returns this view, so
        // rootView and its background are the panel itself.
        rootView = inflater.inflate(R.layout.zm_conf_bottom_container, this);

        rootView.setBackgroundColor(getResources().getColor(R.color.zm_v1_gray_2150));

        pullBarContainer = rootView.findViewById(R.id.pullBarContainer);
        pullBarContainerParent = rootView.findViewById(R.id.pullBarContainerParent);
        bottomControlPanelContent = rootView.findViewById(R.id.bottomControlPanelContent);
        thumbnailRenderViewParent = rootView.findViewById(R.id.thumbnailRenderViewParent);
        thumbnailRenderView = rootView.findViewById(R.id.thumbnailRenderView);
        thumbnailRenderView.init(context, VideoRenderer.Type.MultiTaskThumbnail, true, true);
        thumbnailRenderView.setDefaultPosition(80, 5);
        thumbnailRenderView.setDefaultRatio(0.75F);

        // The render view is sized to the whole display, not to the parent.
        thumbnailRenderView.setContainerSize(ActivityUtils.getDisplayWidth(context),
                ActivityUtils.getDisplayHeight(context));

        if (pullBarContainer != null) {
            pullBarContainer.setOnTouchListener(touchListener);
        }

        // Applies the initial hidden state, so a new panel starts GONE with rendering stopped.
        applyState();
    }

    public void checkFullScreenState() {
        // Reads the height set by setHeight or by a drag, so layout params must exist; in practice
        // the view must already be in a parent.
        int height = getLayoutParams().height;
        int parentHeight = getParentHeight();
        // caches the parent width as a side effect
        getParentWidth();
        // Without a known parent height no state can be chosen, so the state and height are left
        // unchanged.
        if (parentHeight == 0) {
            ZMLog.d(TAG, ZmLogMessageBuilder.concat("checkAndSetFullScreenState() called, height=",
                    height, ", parentHeight=", parentHeight));
            return;
        }

        int tempState = state;
        // Example with parentHeight 2000 and a 600px threshold: height 1500 is within 600, so it
        // snaps to 2000 and goes full screen. A height of 1000 becomes normal and keeps its value.
        // A height of 500 collapses to hidden with height 1.
        if (height >= parentHeight || Math.abs(height - parentHeight) <= FULL_SCREEN_THRESHOLD) {
            state = STATE_FULLSCREEN;
            ViewGroup.LayoutParams p = getLayoutParams();
            p.height = parentHeight;
            setLayoutParams(p);
            applyState();
        } else {
            if (height <= COLLAPSE_THRESHOLD) {
                state = STATE_HIDDEN;
                ViewGroup.LayoutParams p = getLayoutParams();
                p.height = 1;
                setLayoutParams(p);
                applyState();
            } else {
                state = STATE_NORMAL;
                applyState();
            }
        }
        // Listeners hear only real transitions, and only after the new state has been applied.
        if (tempState != state) {
            notifyStateChanged(tempState, state);
        }
    }

    public void notifyStateChanged(int oldState, int newState) {
        if (fullScreenListener != null) {
            fullScreenListener.onStateChanged(oldState, newState);
        }
    }

    private void startThumbnailRendering() {
        if (thumbnailRenderViewParent == null || thumbnailRenderView == null) {
            return;
        }
        thumbnailRenderViewParent.setVisibility(VISIBLE);
        thumbnailRenderView.setVisibility(VISIBLE);

        // The render view is bound to the current conference instance type on every start, and
        // only afterwards gets the click listener that collapses the panel.
        int confInstType = ZmVideoMultiInstHelper.getCurrentInst().getConfinstType();
        thumbnailRenderView.startRunning(confInstType, 1L);
        thumbnailRenderView.refreshRender();

        thumbnailRenderView.setEventListener(thumbnailClickListener);
    }

    private void setPullBarContainerVisibilty(int visibilty) {
        if (pullBarContainerParent != null) {
            pullBarContainerParent.setVisibility(visibilty);
        }
    }

    private void unregisterLayoutListener() {
        if (!(getParent() instanceof View)) {
            return;
        }
        // Mirrors registerLayoutListener; if there is no View parent at that moment, nothing is
        // removed.
        ViewTreeObserver obs = ((View) getParent()).getViewTreeObserver();
        if (obs == null) {
            return;
        }
        obs.removeOnGlobalLayoutListener(layoutListener);
    }

    private void registerLayoutListener() {
        if (!(getParent() instanceof View)) {
            return;
        }
        ViewTreeObserver obs = ((View) getParent()).getViewTreeObserver();
        if (obs == null) {
            return;
        }
        obs.addOnGlobalLayoutListener(layoutListener);
    }

    public abstract String getLogTag();

    public int getParentHeight() {
        if (cachedParentHeight < 0) {
            // Uses the display height of the application while nothing is cached; the layout
            // listener later overwrites it with the real parent height.
            cachedParentHeight = ActivityUtils.getDisplayHeight(
                    VideoBoxApplication.getNonNullInstance());
        }
        return cachedParentHeight;
    }

    public int getParentWidth() {
        if (cachedParentWidth < 0) {
            cachedParentWidth = ActivityUtils.getDisplayWidth(
                    VideoBoxApplication.getNonNullInstance());
        }
        return cachedParentWidth;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout listener, and with it the handling of parent size changes, is set up only
        // when the scrollable bottom container feature is on at attach time.
        if (ZmFeatureUtil.isScrollableBottomContainerEnabled()) {
            registerLayoutListener();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        unregisterLayoutListener();
        super.onDetachedFromWindow();
    }

    public void setFullScreenListener(FullScreenListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }


    public void setHeight(int height) {
        int parentHeight = getParentHeight();
        // Clamps to the range 1 to parentHeight: Integer.MAX_VALUE becomes parentHeight, and 0 or
        // a negative drag result becomes 1. The upper cap is skipped while parentHeight is 0. The
        // state is not touched here; checkFullScreenState does that.
        if (parentHeight >= 1 && height >= parentHeight) {
            height = parentHeight;
        }
        if (height <= 1) {
            height = 1;
        }
        ViewGroup.LayoutParams p = getLayoutParams();
        p.height = height;
        setLayoutParams(p);

    }

    public ZmBaseDraggableView(Context context) {
        super(context);
        init(context, null);
    }

    public ZmBaseDraggableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ZmBaseDraggableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public ZmBaseDraggableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Turns a drag on the pull bar into live height changes, measured from the height at the start
     * of the drag.
     */
    public class DragListener extends ZmGestureDetector.SimpleOnGestureListener {

        private int startHeight = -1;

        @Override
        public void onDragBegan(float startX, float startY) {
            ZMLog.d(getLogTag(),
                    ZmLogFormatter.concat("onDragBegan() called with: startX = [", startX, "], startY = [", startY, "]"));
            // This start height is the base for every later offset. Full-screen rendering stops
            // now because the panel is about to be resized.
            startHeight = getLayoutParams().height;

            if (state == STATE_FULLSCREEN) {
                stopThumbnailRendering();
            }
        }

        @Override
        public void onDragging(float dxFromBegin, float dyFromBegin, float dxFromLast,
                float dyFromLast) {
            ZMLog.d("OnGestureListener",
                    "onDragging() called with: dxFromBegin = [" + dxFromBegin + "], dyFromBegin = ["
                            + dyFromBegin + "], dxFromLast = [" + dxFromLast + "], dyFromLast = ["
                            + dyFromLast + "]");
            // dragging upwards grows the view
            int targetHeight = (int) ((-1F * dyFromBegin) + startHeight);
            // Example: startHeight 900 dragged up by 300px gives dyFromBegin -300 and a target of
            // 1200, which setHeight then clamps to the parent height.
            setHeight(targetHeight);
        }

        @Override
        public void onDragFinished(float velocityX, float velocityY) {
            ZMLog.d(getLogTag(),
                    ZmLogFormatter.concat("onDragFinished() called with: velocityX = [", velocityX, "], velocityY = [", velocityY, "]"));
            // Snaps the final height to a state; if the panel ends in full screen, this restarts
            // thumbnail rendering.
            checkFullScreenState();
        }
    }

    public interface FullScreenListener {
        void onStateChanged(int oldState, int newState);
    }
}
