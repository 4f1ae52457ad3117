package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the video scene manager of the meeting SDK's screen components (us.zoom.proguard,
 * not served): the scenes of the meeting's video area; the share scene shows shared screens.
 */
public class AbsVideoSceneMgr {
    private final AbsVideoScene shareScene = new ShareVideoScene();

    @NonNull
    public AbsVideoScene getShareScene() {
        return shareScene;
    }
}
