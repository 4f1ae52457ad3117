package us.zoom.proguard;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's BoContainer (us.zoom.proguard, not served): the breakout-room
 * banner of the meeting screen. It keeps the screen's root and the last status it was given;
 * breakout rooms are not part of the stand-in meeting, so no banner is drawn.
 */
public class BoContainer {
    @Nullable
    private ViewGroup root;
    private int status;
    @Nullable
    private String info;

    public void attach(@NonNull ViewGroup root) {
        this.root = root;
    }

    public void update(int status, @Nullable String info) {
        this.status = status;
        this.info = info;
    }

    public int getStatus() {
        return status;
    }
}
