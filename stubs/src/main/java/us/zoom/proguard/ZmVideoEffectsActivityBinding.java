package us.zoom.proguard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.feature.videoeffects.ui.ZmVideoEffectsBottomView;
import us.zoom.videomeetings.R;

/**
 * Stands in for the meeting SDK's view binding of R.layout.zm_video_effects_activity
 * (us.zoom.proguard, obfuscated generated code, not served): b the close button, c the switch
 * camera button, d the camera preview, e the effects panel.
 */
public final class ZmVideoEffectsActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View b;
    @NonNull
    public final View c;
    @NonNull
    public final ZmAbsRenderView d;
    @NonNull
    public final ZmVideoEffectsBottomView e;

    private ZmVideoEffectsActivityBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.btnClose);
        this.c = rootView.findViewById(R.id.btnSwitchCamera);
        this.d = rootView.findViewById(R.id.previewVideoView);
        this.e = rootView.findViewById(R.id.effectsBottomView);
    }

    @NonNull
    public static ZmVideoEffectsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return new ZmVideoEffectsActivityBinding((FrameLayout) inflater.inflate(R.layout.zm_video_effects_activity, null, false));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
