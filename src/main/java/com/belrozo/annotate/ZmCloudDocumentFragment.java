/*
 * Hosts the cloud-document annotation panel inside a fragment. The layout is inflated, the panel
 * view is kept, and registerUIs attaches three conference UI command observers bound to the
 * fragment's lifecycle owner. Those observers and onDestroyView lead into one routine that hides
 * the keyboard and stops annotation on the panel. Real pause and resume forward to
 * CloudDocViewModelProvider and, on tablets only, set or clear a window flag and the meeting
 * service's forced full-screen mode; onDestroy clears them again. Each onResume also tells the
 * meeting service that the presenter's cloud document UI is shown.
 */
package com.belrozo.annotate;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.newannoview.ZmNewAnnoCloudView;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.KeyboardUtils;
import us.zoom.proguard.OfflineStatusCallback;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.ZmBaseFragment;
import us.zoom.videomeetings.R;

/**
 * 文档共享 document 分享 UI
 */
public class ZmCloudDocumentFragment extends ZmBaseFragment {
    private static final String TAG = "ZmCloudDocumentFragment";
    private ZmNewAnnoCloudView view;

    public static ZmCloudDocumentFragment newInstance() {
        return new ZmCloudDocumentFragment();
    }

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    public String getFragmentTAG() {
        return "cloud_document_fragment";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_cloud_document_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The this. prefix is required because the parameter shadows the field; the field stays
        // null if the layout lacks the id, which is why every later use checks it.
        this.view = view.findViewById(R.id.panelCloudDocumentView);
    }

    @Override
    public void initLiveData() {
    }

    @Override
    public void registerUIs() {
        initConfUICmdLiveData();
    }

    @Override
    public void unRegisterUIs() {
    }

    @Override
    public void onDestroyView() {
        // Stops annotation before super tears the view down, so the panel reference is still set
        // when onAnnoStop runs.
        annoStopAndHideKeyboard();
        super.onDestroyView();
    }

    @Override
    public void onRealPause() {
        super.onRealPause();
        // Paired with onRealResume: the provider is paused and the fullscreen state cleared here,
        // then both are reversed on resume.
        CloudDocViewModelProvider.onPauseDoc();
        clearFullscreen();
    }

    @Override
    public void onRealResume() {
        super.onRealResume();
        CloudDocViewModelProvider.onResumeDoc();
        setFullscreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing a second time is harmless, because clearFullscreen only clears one bit and sets
        // forced full screen to false.
        clearFullscreen();
    }

    /**
     * 注册会议 UI 命令的观察者
     */
    private void initConfUICmdLiveData() {
        // All observers go into one map, so the single addConfUICmdLiveData call below registers
        // them together under this fragment's lifecycle owner.
        HashMap<ZmConfUICmdType, Observer>
                liveDatas = new HashMap<>();
        // 文档分享状态改变，停止批注并隐藏键盘
        liveDatas.put(ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED, new Observer<OfflineStatusCallback>() {
            @Override
            public void onChanged(OfflineStatusCallback activeSource) {
                // The payload is only checked for null; its contents are not read here.
                if (activeSource == null) {
                    return;
                }

                onActiveSourceChanged();
            }
        });
        // 更新文档状态
        liveDatas.put(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS, new Observer<Pair<String, Integer>>() {
            @Override
            public void onChanged(Pair<String, Integer> pair) {
                if (pair == null) {
                    return;
                }

                // Doc id and status pass through unchanged, with whatever activity the fragment
                // currently has.
                CloudDocViewModelProvider.updateDocStatus(getActivity(), pair.first,
                        pair.second);
            }
        });
        // 文档分享 UI 隐藏时，停止批注并隐藏键盘
        liveDatas.put(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show == null) {
                    return;
                }

                ZMLog.d(TAG, "onChanged: " + show);
                // Only a hide (false) stops annotation; true is just logged.
                if (!show) {
                    annoStopAndHideKeyboard();
                }
            }
        });
        mBaseAddOrRemoveConfLiveDataImpl.addConfUICmdLiveData(getActivity(), ActivityUtils.getLifecycleOwner(this), liveDatas);
    }

    /**
     * 文档分享状态改变，停止批注并隐藏键盘
     */
    private void onActiveSourceChanged() {
        // Without the panel nothing is done, not even clearing the provider's active source.
        if (view == null) {
            return;
        }

        annoStopAndHideKeyboard();

        ZMLog.d(TAG, "onActiveSourceChanged");

        CloudDocViewModelProvider.clearActiveSource();
    }

    /**
     * Keyboard and panel are guarded separately, so either step still runs when the other target
     * is missing.
     */
    private void annoStopAndHideKeyboard() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
        }
        if (this.view != null) {
            // 文档批注 ui 执行停止操作
            this.view.onAnnoStop();
        }
    }

    private void setFullscreen() {
        FragmentActivity activity = getActivity();
        if (activity != null && AnnoUtil.isTablet(activity)) {
            Window window = activity.getWindow();
            if (window != null) {
                // setFlags(flags, mask) changes only the bits in mask, so this sets bit 1024 and
                // leaves all other window flags as they were.
                window.setFlags(1024, 1024);
            }

            IZmMeetingService meetingService = (IZmMeetingService) ServiceLocator.getInstance().getService(IZmMeetingService.class);
            if (meetingService != null) {
                meetingService.setForceFullScreen(meetingService.getMainConfViewModel(getActivity()), true);
            }
        }
    }

    private void clearFullscreen() {
        FragmentActivity activity = getActivity();
        if (activity != null && AnnoUtil.isTablet(activity)) {
            // In multi-window mode the window flag is left alone, but forced full screen is still
            // switched off below.
            if (!ActivityUtils.isMultiWindow(activity)) {
                Window window = activity.getWindow();
                if (window != null) {
                    // -1025 is the bitwise complement of 1024, so under mask 1024 only that bit is
                    // cleared; for example, flags 1024|X become X.
                    window.setFlags(-1025, 1024);
                }
            }

            IZmMeetingService meetingService = (IZmMeetingService) ServiceLocator.getInstance().getService(IZmMeetingService.class);
            if (meetingService != null) {
                meetingService.setForceFullScreen(meetingService.getMainConfViewModel(getActivity()), false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every onResume, independently of the provider calls made in onRealResume.
        IZmMeetingService meetingService = (IZmMeetingService) ServiceLocator.getInstance().getService(IZmMeetingService.class);
        if (meetingService != null) {
            meetingService.onPresenterCloudDocUIShowed(meetingService.getMainConfViewModel(getActivity()));
        }
    }
}
