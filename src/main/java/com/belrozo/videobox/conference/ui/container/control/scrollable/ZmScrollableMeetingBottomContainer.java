/*
 * Extends the draggable bottom panel so that conference events reach the thumbnail's rendering
 * unit, and gives callers ways to expand and collapse it. When built with a ZMActivity context,
 * each constructor registers LiveData observers through liveDataDispatcher, scoped to that
 * activity. Each observer reports and ignores null data. Otherwise it calls a static call helper,
 * which forwards to an instance method that passes the event to the rendering unit when the
 * thumbnail has one. The observers are removed when the view leaves the window. The expand and
 * collapse methods set a height and then let checkFullScreenState pick the matching state.
 */
package com.belrozo.videobox.conference.ui.container.control.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.ZmActiveVideoInfo;
import us.zoom.proguard.ZmConfCmdInfo;
import us.zoom.proguard.ZmFeatureUtil;
import us.zoom.proguard.ZmLiveDataDispatcher;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmScrollableMeetingBottomContainer extends ZmBaseDraggableView {

    /**
     * Holds every observer this view registers, so onDetachedFromWindow can remove them with one
     * call.
     */
    protected ZmLiveDataDispatcher liveDataDispatcher = new ZmLiveDataDispatcher();

    public ZmScrollableMeetingBottomContainer(Context context) {
        super(context);
        // super runs init first, so the thumbnail view already exists when the observers are
        // registered.
        initObservers(context);
    }

    private void initObservers(Context context) {
        // The activity serves as the owner for the observers; with any other context, no events
        // are observed at all.
        if (context instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) context;
            observeConfLiveData(zmActivity);
            observeShareCommands(zmActivity);
            observeCommands(zmActivity);
        }
    }

    private void observeConfLiveData(ZMActivity zmActivity) {
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmConfLiveDataType.ON_NETWORK_RESTRICTION_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    LogUtils.reportNullData("ON_NETWORK_RESTRICTION_MODE_CHANGED");
                    return;
                }
                // Only the fact of the change is forwarded; the Boolean value itself is not passed
                // to the rendering unit.
                callNetworkRestrictionChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });
        map.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ZmActiveVideoInfo>() {
            @Override
            public void onChanged(@Nullable ZmActiveVideoInfo data) {
                if (data == null) {
                    LogUtils.reportNullData("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                callActiveVideoChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });
        map.put(ZmConfLiveDataType.IN_SCENE_BEFORE_SWITCH_CAMERA, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    LogUtils.reportNullData("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                // True triggers the before-switch call and false the after-switch call, so one
                // observer drives both halves of a camera switch.
                if (data) {
                    callBeforeSwitchCamera(ZmScrollableMeetingBottomContainer.this);
                } else {
                    callAfterSwitchCamera(ZmScrollableMeetingBottomContainer.this);
                }
            }
        });
        // Ties the observers in the map to the activity.
        liveDataDispatcher.addConfLiveDataObservers(zmActivity, zmActivity, map);
    }

    private void observeCommands(ZMActivity zmActivity) {
        // Keyed by int command id; SparseArray.put replaces any earlier value for the same key, so
        // each id ends up with at most one observer.
        SparseArray<Observer> observerSparseArray = new SparseArray<>();

        observerSparseArray.put(5, new Observer<ZmConfCmdInfo>() {
            @Override
            public void onChanged(@Nullable ZmConfCmdInfo data) {
                if (data == null) {
                    LogUtils.reportNullData("CMD_VIDEO_STATUS");
                    return;
                }
                callVideoStatusChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });
        observerSparseArray.put(16, new Observer<ZmConfCmdInfo>() {
            @Override
            public void onChanged(@Nullable ZmConfCmdInfo data) {
                if (data == null) {
                    LogUtils.reportNullData("CMD_VIDEO_STATUS");
                    return;
                }
                callPictureReady(ZmScrollableMeetingBottomContainer.this);
            }
        });
        // These go to addVideoCmdObservers, while the observers in observeShareCommands go to
        // addConfUICmdObservers, so moving an id between the two methods changes which channel it
        // listens on.
        liveDataDispatcher.addVideoCmdObservers(zmActivity, zmActivity, observerSparseArray);
    }

    private void observeShareCommands(ZMActivity zmActivity) {
        SparseArray<Observer> observerSparseArray = new SparseArray<>();
        observerSparseArray.put(151, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    LogUtils.reportNullData("PRESENTER_MY_SHARE_STATUE_CHANGED");
                    return;
                }
                callAvatarPermissionChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });
        observerSparseArray.put(214, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    LogUtils.reportNullData("PRESENTER_MY_SHARE_STATUE_CHANGED");
                    return;
                }
                callAttentionWhitelistChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });

        // replaces the observer registered above for the same key
        observerSparseArray.put(214, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean data) {
                if (data == null) {
                    LogUtils.reportNullData("CMD_CONF_VIDEO_ATTENTION_WHITELIST_CHANGED");
                    return;
                }
                callAttentionWhitelistChanged(ZmScrollableMeetingBottomContainer.this);
                // The surviving observer for 214 updates both whitelists, so one change refreshes
                // attention and focus mode in the rendering unit.
                callVideoFocusModeWhitelistChanged(ZmScrollableMeetingBottomContainer.this);
            }
        });
        liveDataDispatcher.addConfUICmdObservers(zmActivity, zmActivity, observerSparseArray);
    }

    private void notifyActiveVideoChanged() {
        // Every notify method follows this pattern: while the thumbnail or its rendering unit is
        // absent, the event is dropped rather than queued.
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onActiveVideoChanged();
        }
    }

    public ZmScrollableMeetingBottomContainer(Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        initObservers(context);
    }

    /**
     * Each static call helper takes the instance explicitly and only delegates to the matching
     * private notify method.
     */
    private static void callActiveVideoChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyActiveVideoChanged();
    }

    public ZmScrollableMeetingBottomContainer(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initObservers(context);
    }

    private static void callAfterSwitchCamera(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyAfterSwitchCamera();
    }

    private void notifyAfterSwitchCamera() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onAfterSwitchCamera();
        }
    }

    private static void callAttentionWhitelistChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyAttentionWhitelistChanged();
    }

    private void notifyAttentionWhitelistChanged() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onAttentionWhitelistChanged();
        }
    }

    private static void callAvatarPermissionChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyAvatarPermissionChanged();
    }

    private void notifyAvatarPermissionChanged() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onAvatarPermissionChanged();
        }
    }

    private static void callBeforeSwitchCamera(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyBeforeSwitchCamera();
    }

    private void notifyBeforeSwitchCamera() {
        // Paired with notifyAfterSwitchCamera through the IN_SCENE_BEFORE_SWITCH_CAMERA observer,
        // which calls one or the other for each value it receives.
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onBeforeSwitchCamera();
        }
    }

    private static void callPictureReady(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyPictureReady();
    }

    private void notifyPictureReady() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onPictureReady();
        }
    }

    private static void callVideoFocusModeWhitelistChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyVideoFocusModeWhitelistChanged();
    }

    private void notifyVideoFocusModeWhitelistChanged() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onVideoFocusModeWhitelistChanged();
        }
    }

    private static void callVideoStatusChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyVideoStatusChanged();
    }

    private void notifyVideoStatusChanged() {
        // Reached from the command observer under id 5.
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            thumbnailRenderView.getRenderingUnit().onVideoStatusChanged();
        }
    }

    private static void callNetworkRestrictionChanged(ZmScrollableMeetingBottomContainer instance) {
        instance.notifyNetworkRestrictionModeChanged();
    }

    private void notifyNetworkRestrictionModeChanged() {
        if (thumbnailRenderView != null && thumbnailRenderView.getRenderingUnit() != null) {
            // Driven by ON_NETWORK_RESTRICTION_MODE_CHANGED, whatever the Boolean value was.
            thumbnailRenderView.getRenderingUnit().onNetworkRestrictionModeChanged();
        }
    }

    public ZmScrollableMeetingBottomContainer(Context context,
            @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initObservers(context);
    }

    @Override
    public String getLogTag() {
        // Returns the runtime class name, so drag logs from the base class carry the concrete
        // subclass name.
        return getClass().getName();
    }

    @Override
    public void onDetachedFromWindow() {
        // Observers are removed first; the base class then unregisters its layout listener.
        liveDataDispatcher.removeObservers();
        super.onDetachedFromWindow();
    }

    public void expandFully() {
        // setHeight clamps Integer.MAX_VALUE to the parent height, which checkFullScreenState then
        // treats as full screen.
        setHeight(Integer.MAX_VALUE);
        checkFullScreenState();
    }

    public void collapse() {
        // 0 becomes height 1, at or below COLLAPSE_THRESHOLD, so the panel becomes hidden and
        // GONE.
        setHeight(0);
        checkFullScreenState();
    }

    public void expandToDefault() {
        // 300dp is, e.g., 900px at density 3. With a 2000px parent and a 600px threshold this
        // stays normal. With a 1400px parent the gap is 500, within 600, so it snaps to full
        // screen.
        setHeight(ActivityUtils.dip2px((float) DEFAULT_HEIGHT));
        checkFullScreenState();
    }

    public void expandAdaptive() {
        // Does nothing when the feature is off, the same flag that decides in onAttachedToWindow
        // whether the layout listener is registered.
        if (!ZmFeatureUtil.isScrollableBottomContainerEnabled()) {
            return;
        }
        // Portrait gets the default height; landscape gets the full parent height.
        if (ActivityUtils.isPortraitMode(getContext())) {
            expandToDefault();
        } else {
            expandFully();
        }
    }
}
