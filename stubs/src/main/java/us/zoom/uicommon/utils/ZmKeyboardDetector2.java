package us.zoom.uicommon.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import us.zoom.uicommon.widget.view.ZMKeyboardDetector;

/**
 * Stands in for the meeting SDK's us.zoom.uicommon.utils.ZmKeyboardDetector2 (not served): one per
 * activity; watches the window's visible frame and tells its listeners when the soft keyboard
 * opens or closes, and how high it is.
 */
public final class ZmKeyboardDetector2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final Map<Activity, ZmKeyboardDetector2> DETECTORS = new WeakHashMap<>();

    private final View decorView;
    private final List<ZMKeyboardDetector.KeyboardListener> listeners = new ArrayList<>();
    private int keyboardHeight;

    private ZmKeyboardDetector2(@NonNull View decorView) {
        this.decorView = decorView;
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Nullable
    public static ZmKeyboardDetector2 getInstance(@Nullable Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        ZmKeyboardDetector2 detector = DETECTORS.get(activity);
        if (detector == null) {
            detector = new ZmKeyboardDetector2(activity.getWindow().getDecorView());
            DETECTORS.put(activity, detector);
        }
        return detector;
    }

    public void addListener(@NonNull ZMKeyboardDetector.KeyboardListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(@NonNull ZMKeyboardDetector.KeyboardListener listener) {
        listeners.remove(listener);
    }

    /** The keyboard's height in pixels, 0 while it is closed. */
    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        decorView.getWindowVisibleDisplayFrame(visible);
        int hidden = decorView.getRootView().getHeight() - visible.bottom;
        // Less than a sixth of the window hidden is a navigation bar, not a keyboard.
        int height = hidden > decorView.getRootView().getHeight() / 6 ? hidden : 0;
        if ((height > 0) == (keyboardHeight > 0)) {
            keyboardHeight = height;
            return;
        }
        keyboardHeight = height;
        for (ZMKeyboardDetector.KeyboardListener l : new ArrayList<>(listeners)) {
            if (height > 0) {
                l.onKeyboardOpen();
            } else {
                l.onKeyboardClosed();
            }
        }
    }
}
