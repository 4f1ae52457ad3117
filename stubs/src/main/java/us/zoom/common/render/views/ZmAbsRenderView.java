package us.zoom.common.render.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.belrozo.videobox.view.video.VideoRenderer;

import us.zoom.common.render.RenderStatus;
import us.zoom.proguard.RenderInfoFactory;

/**
 * Stands in for the meeting SDK's us.zoom.common.render.views.ZmAbsRenderView (not served; the real
 * one draws frames from the native video engine). The stand-in has no camera: it shows its
 * background with rounded corners and walks through the render states (Idle, Running when a
 * preview starts, Stopped, Released), telling its listeners of each change.
 */
public class ZmAbsRenderView extends FrameLayout {

    public interface OnRenderStatusChangedListener {
        void onRenderStatusChanged(@NonNull RenderStatus oldStatus, @NonNull RenderStatus newStatus);
    }

    private final List<OnRenderStatusChangedListener> listeners = new ArrayList<>();
    @NonNull
    private RenderStatus status = RenderStatus.Idle;
    @Nullable
    private RenderInfoFactory.RenderInfo renderInfo;
    @Nullable
    private VideoRenderer.Type type;
    private float roundRadius;

    public ZmAbsRenderView(@NonNull Context context) {
        super(context);
    }

    public ZmAbsRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmAbsRenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(@NonNull FragmentActivity activity, @NonNull VideoRenderer.Type type, boolean keepScreenOn, boolean transparent) {
        this.type = type;
        setKeepScreenOn(keepScreenOn);
    }

    public void setRoundRadius(int radius) {
        roundRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
        setClipToOutline(radius > 0);
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    @Nullable
    public VideoRenderer.Type getType() {
        return type;
    }

    /** Starts drawing the preview described by renderInfo. */
    public void startPreview(@Nullable RenderInfoFactory.RenderInfo renderInfo) {
        this.renderInfo = renderInfo;
        setStatus(RenderStatus.Running);
    }

    public void stopRunning() {
        if (status == RenderStatus.Running) {
            setStatus(RenderStatus.Stopped);
        }
    }

    public void release() {
        setStatus(RenderStatus.Released);
    }

    /** What is drawn now: the info of the running preview, or null before one starts. */
    @Nullable
    public RenderInfoFactory.RenderInfo getRenderInfo() {
        return renderInfo;
    }

    @NonNull
    public RenderStatus getStatus() {
        return status;
    }

    public void addOnRenderStatusChangedListener(@NonNull OnRenderStatusChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAllOnRenderStatusChangedListener() {
        listeners.clear();
    }

    private void setStatus(@NonNull RenderStatus newStatus) {
        RenderStatus old = status;
        if (old == newStatus) {
            return;
        }
        status = newStatus;
        for (OnRenderStatusChangedListener listener : new ArrayList<>(listeners)) {
            listener.onRenderStatusChanged(old, newStatus);
        }
    }
}
