package us.zoom.uicommon.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import us.zoom.proguard.ActivityStack;
import us.zoom.proguard.EventTaskManager;
import us.zoom.proguard.IUIElement;

/**
 * Stands in for the meeting SDK's base activity us.zoom.uicommon.activity.ZMActivity (not served):
 * an AppCompatActivity that keeps itself in ActivityStack while alive and tracks which one is in
 * front; UI actions queued on its EventTaskManager run on it once it is started.
 */
public class ZMActivity extends AppCompatActivity implements IUIElement {

    @Nullable
    private static ZMActivity frontActivity;

    private boolean finishByGestureDisabled;

    @Nullable
    private EventTaskManager eventTaskManager;

    /** The resumed SDK activity, or null when none is in front. */
    @Nullable
    public static ZMActivity getFrontActivity() {
        return frontActivity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        frontActivity = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (frontActivity == this) {
            frontActivity = null;
        }
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        if (frontActivity == this) {
            frontActivity = null;
        }
        super.onDestroy();
    }

    /** Keeps a system back gesture from finishing the activity when true. */
    public void disableFinishActivityByGesture(boolean disable) {
        finishByGestureDisabled = disable;
    }

    /** Whether the activity is in front and not finishing. */
    public boolean isActive() {
        return frontActivity == this && !isFinishing();
    }

    public boolean isFinishByGestureDisabled() {
        return finishByGestureDisabled;
    }

    /** Asks for the permissions; the answer arrives in onRequestPermissionsResult. */
    public void zm_requestPermissions(@NonNull String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @NonNull
    public EventTaskManager getNonNullEventTaskManagerOrThrowException() {
        if (eventTaskManager == null) {
            eventTaskManager = new EventTaskManager(this);
        }
        return eventTaskManager;
    }
}
