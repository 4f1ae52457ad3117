package com.zentatra.medace.ui.common.component.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import autoscroll.ScrollDirection;
import autoscroll.SlideBorderMode;

/**
 * A view pager that turns its pages by itself. While autoScroll is on, message 0 of scrollHandler
 * moves one page in the scroll direction and queues the next turn after interval milliseconds.
 * With cycle on, the last page is followed by the first (and the first by the last when scrolling
 * left). A touch pauses the turning until the finger is lifted.
 */
public class AutoScrollViewPager extends ViewPager {
    /** The message that turns one page. */
    public static final int SCROLL_WHAT = 0;

    private long interval = 1500L;
    private ScrollDirection direction = ScrollDirection.RIGHT;
    private boolean cycle = true;
    private boolean borderAnimation = true;
    private SlideBorderMode slideBorderMode = SlideBorderMode.NONE;
    private boolean autoScroll = false;
    private boolean pausedByTouch = false;
    private float downX;

    private final Handler scrollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == SCROLL_WHAT && autoScroll) {
                scrollOnce();
                sendEmptyMessageDelayed(SCROLL_WHAT, interval);
            }
        }
    };

    public AutoScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public AutoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turns one page in the scroll direction, wrapping around when cycle is on. */
    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count <= 1) {
            return;
        }
        int current = getCurrentItem();
        int next = direction == ScrollDirection.LEFT ? current - 1 : current + 1;
        if (next < 0) {
            if (cycle) {
                setCurrentItem(count - 1, borderAnimation);
            }
        } else if (next >= count) {
            if (cycle) {
                setCurrentItem(0, borderAnimation);
            }
        } else {
            setCurrentItem(next, true);
        }
    }

    /** Turns pages every interval from now on. */
    public void startAutoScroll() {
        autoScroll = true;
        scrollHandler.removeMessages(SCROLL_WHAT);
        scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        scrollHandler.removeMessages(SCROLL_WHAT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            if (autoScroll) {
                pausedByTouch = true;
                scrollHandler.removeMessages(SCROLL_WHAT);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pausedByTouch && autoScroll) {
                scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
            }
            pausedByTouch = false;
        } else if (action == MotionEvent.ACTION_MOVE && slideBorderMode == SlideBorderMode.TO_PARENT) {
            // Past the first or last page the swipe belongs to the parent.
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            boolean pastStart = current == 0 && dx > 0;
            boolean pastEnd = current == count - 1 && dx < 0;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(!(pastStart || pastEnd));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollHandler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll && !scrollHandler.hasMessages(SCROLL_WHAT)) {
            scrollHandler.sendEmptyMessageDelayed(SCROLL_WHAT, interval);
        }
    }

    @Nullable
    public Handler getScrollHandler() {
        return scrollHandler;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public ScrollDirection getDirection() {
        return direction;
    }

    public void setDirection(ScrollDirection direction) {
        this.direction = direction;
    }

    public boolean getCycle() {
        return cycle;
    }

    public boolean isCycle() {
        return cycle;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public boolean getBorderAnimation() {
        return borderAnimation;
    }

    public boolean isBorderAnimation() {
        return borderAnimation;
    }

    public void setBorderAnimation(boolean borderAnimation) {
        this.borderAnimation = borderAnimation;
    }

    public SlideBorderMode getSlideBorderMode() {
        return slideBorderMode;
    }

    public void setSlideBorderMode(SlideBorderMode slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public boolean isAutoScroll() {
        return autoScroll;
    }

    /** Only the flag; the first turn is queued by startAutoScroll or by sending message 0. */
    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (!autoScroll) {
            scrollHandler.removeMessages(SCROLL_WHAT);
        }
    }
}
