/*
 * Shows or hides a cloud-document annotation child view in response to conference UI commands.
 * While attached, and once the event sink is initialized, a weakly held handler is registered with
 * ConfUIRegistry for six command types; detaching unregisters it. The handler turns each command
 * into a sink method that pushes a named EventAction onto the activity's event task manager. When
 * that action runs, it looks up the cloud document view for the listener's context through
 * IZmMeetingServiceForOld and calls the matching private handler there, so the view changed may be
 * a different instance from the one that received the command. Showing creates the child once;
 * hiding stops annotation, removes children and sets GONE.
 */
package com.belrozo.annotate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.brightcove.player.analytics.b_2;
import com.belrozo.annotate.newannoview.ZmAnnoCloudView;
import com.belrozo.videobox.confapp.CmmCloudDocumentEventSinkUI;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingServiceForOld;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.ConfUICommand;
import us.zoom.proguard.ConfUIExternalHandler;
import us.zoom.proguard.ConfUIRegistry;
import us.zoom.proguard.DialogUtils;
import us.zoom.proguard.KeyboardUtils;
import us.zoom.proguard.OfflineStatusCallback;
import us.zoom.proguard.PopupUtils;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ToastUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * 文档共享 document 分享 UI
 */
public class ZmCloudDocumentView extends FrameLayout {

    private static final String TAG = "ZmCloudDocumentView";

    /**
     * Created on first registration and then reused across attach cycles, re-pointed at this view
     * with setTarget.
     */
    private MyWeakConfUIExternalHandler mWeakConfUIExternalHandler;
    /**
     * Non-null only between showCloudDocumentUI and hideCloudDocumentUI; pause and resume forward
     * to the provider only while it exists.
     */
    private ZmAnnoCloudView mAnnoCloudView;
    /**
     * Static and shared by all instances; the same set is passed to both register and unregister
     * so the subscriptions match.
     */
    private static final HashSet<ZmConfUICmdType> mMonitorConfUICmdTypes = new HashSet<>();
    static {
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG);
        mMonitorConfUICmdTypes.add(ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED);
    }

    public ZmCloudDocumentView(Context context) {
        super(context);
    }

    public ZmCloudDocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmCloudDocumentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPause() {
        if (mAnnoCloudView != null) {
            CloudDocViewModelProvider.onPauseDoc();
        }
    }

    public void onResume() {
        if (mAnnoCloudView != null) {
            CloudDocViewModelProvider.onResumeDoc();
        }
    }

    /**
     * Safe to call repeatedly: the existing handler is reused rather than replaced, and
     * registration covers all six command types under the View session type.
     */
    public void addConfUICommandsForOldUI() {
        ZMLog.i(TAG, "addConfUICommandsForOldUI");
        if (mWeakConfUIExternalHandler == null) {
            mWeakConfUIExternalHandler = new MyWeakConfUIExternalHandler(this);
        } else {
            mWeakConfUIExternalHandler.setTarget(this);
        }

        ConfUIRegistry.register(this, ZmUISessionType.View, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes);
    }

    @Override
    public void onAttachedToWindow() {
        ZMLog.d(TAG, "onAttachedToWindow");
        super.onAttachedToWindow();
        // Layout-editor previews skip registration and provider calls.
        if (isInEditMode()) {
            return;
        }

        // Commands are only subscribed when the event sink is already initialized; otherwise none
        // reach this view until addConfUICommandsForOldUI is called.
        if (CmmCloudDocumentEventSinkUI.getInstance().initialized()) {
            addConfUICommandsForOldUI();
        }
        // The provider is told about the attach whether or not registration happened.
        CloudDocViewModelProvider.onViewAttached();
    }

    @Override
    public void onDetachedFromWindow() {
        ZMLog.d(TAG, "onDetachedFromWindow");
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        // The handler field is kept after unregistering, so the next attach reuses it.
        if (mWeakConfUIExternalHandler != null) {
            ConfUIRegistry.unregister(this, ZmUISessionType.View, mWeakConfUIExternalHandler, mMonitorConfUICmdTypes, true);
        }
    }

    /**
     * 不可见状态
     */
    private void hideCloudDocumentUI() {
        ZMLog.d(TAG, "hideCloudDocumentUI");
        // Keyboard hiding needs a FragmentActivity; when none is found, only the view cleanup
        // runs.
        FragmentActivity activity = ActivityUtils.getFragmentActivity(this);
        if (activity != null) {
            //隐藏键盘
            KeyboardUtils.hideKeyboard(activity);
        }
        if (mAnnoCloudView != null) {
            // 文档批注 ui 执行停止操作
            mAnnoCloudView.onAnnoStop();
        }
        // Annotation is stopped before the reference is dropped, and the next show builds a fresh
        // ZmAnnoCloudView.
        mAnnoCloudView = null;
        // FrameLayout.removeAllViews
        removeAllViews();
        setVisibility(GONE);
    }

    /**
     * 文档分享源改变：没有分享源时隐藏 UI，否则展示
     */
    private void onActiveSourceChanged(OfflineStatusCallback activeSource) {
        ZMLog.d(TAG, "onActiveSourceChanged data: " + activeSource);
        // The document id comes from the provider, not from the payload, which is only logged.
        String docId = CloudDocViewModelProvider.getActiveSource();
        // A null or empty id hides the UI and resets document state.
        if (StringUtil.isEmpty(docId)) {
            // 隐藏文档分享 document 的 Annotate ui
            hideCloudDocumentUI();
            CloudDocViewModelProvider.resetDocumentState();
        } else {
            // With a document id but no annotation instance, the UI is shown; with an instance, it
            // is only marked as presenter and no show call is made.
            ZmAnnotationInstance annotationInstance = (ZmAnnotationInstance) ZmAnnotationMgr.getInstance();
            if (annotationInstance == null) {
                    onCloudDocumentUIChange(true);
            } else {
                // 设置为演示者
                annotationInstance.getAnnoDataMgr().setIsPresenter(true);
            }
        }

        // Cleared in both branches, so each active-source change is handled once.
        CloudDocViewModelProvider.clearActiveSource();
    }

    /**
     * 文档分享 document 的 Annotate UI 是否展示 ZmAnnoCloudView
     * @param show true: new ZmAnnoCloudView and addView; false: removeAllViews()
     */
    private void onCloudDocumentUIChange(boolean show) {
        ZMLog.d(TAG, "onCloudDocumentUIChange data: " + show);
        if (show) {
            // 展示文档分享 document 的 Annotate ui：mAnnoCloudView = new ZmAnnoCloudView(context)
            showCloudDocumentUI();
        } else {
            // 隐藏文档分享 document 的 Annotate ui
            hideCloudDocumentUI();
        }
    }

    /**
     * 更新文档状态
     * @param docId 文档 id
     * @param status 文档状态
     */
    private void onNotifyDocumentStatusChanged(String docId, Integer status) {
        ZMLog.d(TAG, "onNotifyDocumentStatusChanged mAnnoCloudView: " + mAnnoCloudView);
        CloudDocViewModelProvider.updateDocStatus(ActivityUtils.getFragmentActivity(this), docId, status);
    }

    /**
     * 展示文档分享 document 的 Annotate UI
     */
    private void showCloudDocumentUI() {
        ZMLog.d(TAG, "showCloudDocumentUI");
        // The child is created only once; a repeated show just makes this view visible again and
        // re-requests layout.
        if (mAnnoCloudView == null) {
            Context context = getContext();
            // Without a context no child can be built, so the container is hidden instead.
            if (context == null) {
                setVisibility(GONE);
                return;
            }
            mAnnoCloudView = new ZmAnnoCloudView(context);
            // FrameLayout.removeAllViews
            removeAllViews();
            // 将新的 ZmAnnoCloudView 添加到 FrameLayout: ZmCloudDocumentView 中
            addView(mAnnoCloudView, -1, -1);
        }
        setVisibility(VISIBLE);
        requestLayout();

        FragmentActivity srcActivity = ActivityUtils.getFragmentActivity(this);
        // Every show dismisses all popups and dialogs held by the activity's fragment manager.
        if (srcActivity != null) {
            PopupUtils.dismissAll(srcActivity.getSupportFragmentManager());
            DialogUtils.dismiss(srcActivity.getSupportFragmentManager());
        }
    }

    //=========================== EventTask

    /**
     * 通过会议事件任务管理器执行 "sinkCloudDocumentUIChange"
     * @param show true: new ZmAnnoCloudView and addView; false: removeAllViews()
     */
    private void sinkCloudDocumentUIChange(boolean show) {
        ZMLog.i(TAG, "sinkAllowWebinarReactionStatusChanged");
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(this);
        // Only a ZMActivity offers the event task manager; for any other activity the command is
        // dropped without effect.
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }

        ((ZMActivity)fragmentActivity).getNonNullEventTaskManagerOrThrowException()
                .push("sinkCloudDocumentUIChange", new EventAction("sinkCloudDocumentUIChange") {
            @Override
            public void run(@NonNull IUIElement listener) {
                // The view lookup needs a Context, so other listener types are skipped.
                if (!(listener instanceof Context)) {
                    return;
                }

                IZmMeetingServiceForOld zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
                if (zmMeetingService == null) {
                    return;
                }

                // The target is whatever cloud document view the service returns for this context,
                // not necessarily this instance; a returned object of another type would throw
                // ClassCastException on this cast.
                ZmCloudDocumentView cloudDocView = (ZmCloudDocumentView) zmMeetingService.getCloudDocView((Context)listener);
                if (cloudDocView != null) {
                    // show is captured from the enclosing call and applied when the task runs.
                    cloudDocView.onCloudDocumentUIChange(show);
                }
                return;
            }
        });
    }

    /**
     * Same deferral pattern as the UI-change sink, ending in checkToolbar on the resolved view.
     */
    private void sinkCloudDocumentCheckToolbar() {
        ZMLog.i(TAG, "sinkCloudDocumentCheckToolbar");
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(this);
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }

        ((ZMActivity)fragmentActivity).getNonNullEventTaskManagerOrThrowException()
                .push("sinkCloudDocumentCheckToolbar", new EventAction("sinkCloudDocumentCheckToolbar") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (!(listener instanceof Context)) {
                    return;
                }

                IZmMeetingServiceForOld zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
                if (zmMeetingService == null) {
                    return;
                }
                ZmCloudDocumentView cloudDocView = (ZmCloudDocumentView) zmMeetingService.getCloudDocView((Context)listener);
                if (cloudDocView != null) {
                    cloudDocView.checkToolbar();
                }
                return;
            }
        });
    }

    /**
     * 通过会议事件任务管理器执行 "sinkCloudDocumentActiveSourceChanged"，
     * 最终调用 {@link ZmCloudDocumentView#onActiveSourceChanged(OfflineStatusCallback)}
     * @param data 分享源数据
     */
    private void sinkActiveSourceChanged(OfflineStatusCallback data) {
        ZMLog.i(TAG, "sinkActiveSourceChanged");
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(this);
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }

        ((ZMActivity)fragmentActivity).getNonNullEventTaskManagerOrThrowException()
                .push("sinkCloudDocumentActiveSourceChanged", new EventAction("sinkCloudDocumentActiveSourceChanged") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (!(listener instanceof Context)) {
                    return;
                }

                IZmMeetingServiceForOld zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
                if (zmMeetingService == null) {
                    return;
                }
                ZmCloudDocumentView cloudDocView = (ZmCloudDocumentView) zmMeetingService.getCloudDocView((Context)listener);
                if (cloudDocView != null) {
                    // data is captured when the command arrives; onActiveSourceChanged only logs
                    // it and reads the id from the provider.
                    cloudDocView.onActiveSourceChanged(data);
                }
                return;
            }
        });
    }

    /**
     * Same deferral pattern, carrying document id and status through to
     * onNotifyDocumentStatusChanged on the resolved view.
     */
    private void sinkNotifyDocumentStatusChanged(String docId, Integer status) {
        ZMLog.i(TAG, "sinkNotifyDocumentStatusChanged");
        FragmentActivity fragmentActivity = ActivityUtils.getFragmentActivity(this);
        if (!(fragmentActivity instanceof ZMActivity)) {
            return;
        }

        ((ZMActivity)fragmentActivity).getNonNullEventTaskManagerOrThrowException()
                .push("sinkNotifyDocumentStatusChanged", new EventAction("sinkNotifyDocumentStatusChanged") {
            @Override
            public void run(@NonNull IUIElement listener) {
                if (!(listener instanceof Context)) {
                    return;
                }

                IZmMeetingServiceForOld zmMeetingService = ServiceLocator.getInstance().getService(IZmMeetingServiceForOld.class);
                if (zmMeetingService == null) {
                    return;
                }
                ZmCloudDocumentView cloudDocView = (ZmCloudDocumentView) zmMeetingService.getCloudDocView((Context)listener);
                if (cloudDocView != null) {
                    cloudDocView.onNotifyDocumentStatusChanged(docId, status);
                }
                return;
            }
        });
    }

    //===========================

    public static class MyWeakConfUIExternalHandler extends ConfUIExternalHandler<ZmCloudDocumentView> {

        public MyWeakConfUIExternalHandler(ZmCloudDocumentView target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(@NonNull ConfUICommand<T> cmd) {
            ZMLog.d(getClass().getName(), "handleUICommand cmd=%s", cmd.toString());
            // mRef holds the target view; a missing reference, cleared view or absent context all
            // report the command as unhandled.
            if (mRef == null) {
                return false;
            }

            ZmCloudDocumentView zmCloudDocumentView = mRef.get();
            if (zmCloudDocumentView == null) {
                return false;
            }

            Context context = zmCloudDocumentView.getContext();
            if (context == null) {
                return false;
            }
            // true is returned only when the type matches and the payload has the expected form;
            // for example, CLOUD_DOCUMENT_UI_CHANGED carrying a String falls through to false.
            ZmConfUICmdType type = cmd.getCommand().getType();
            T data = cmd.getData();
            if (type == ZmConfUICmdType.CLOUD_DOCUMENT_UI_CHANGED) {
                // 文档批注
                if (data instanceof Boolean) {
                    zmCloudDocumentView.sinkCloudDocumentUIChange((Boolean) data);
                    return true;
                }

            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_ON_ACTIVE_SOURCE_CHANGED) {
                if (data instanceof OfflineStatusCallback) {
                    zmCloudDocumentView.sinkActiveSourceChanged((OfflineStatusCallback) data);
                    return true;
                }
            } else if (type == ZmConfUICmdType.DASHBOARD_UPDATE_DOC_STATUS) {
                if (data instanceof Pair) {
                    Pair pair = (Pair)data;
                    // The Pair's elements are cast without checks, so a Pair holding other element
                    // types throws ClassCastException here.
                    zmCloudDocumentView.sinkNotifyDocumentStatusChanged((String) pair.first, (Integer) pair.second);
                    return true;
                }

            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR) {
                // This command needs no payload and is always reported as handled.
                zmCloudDocumentView.sinkCloudDocumentCheckToolbar();
                return true;

            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_ANNOTATIONI_MSG) {
                if (data instanceof Integer) {
                    Integer msgType = (Integer) data;
                    // The Integer is unboxed and compared with 33; any other value returns false
                    // without notifying the provider.
                    if (msgType == 33) {
                        CloudDocViewModelProvider.onCloudDocAnnotationMsg();
                        return true;
                    }
                }
            } else if (type == ZmConfUICmdType.CLOUD_DOCUMENT_NOTIFY_DOCUMENT_DELETED) {
                Context ctx = zmCloudDocumentView.getContext();
                if (ctx != null && data instanceof String) {
                    // The payload string fills the format argument of the toast message.
                    ToastUtils.showToast(ctx.getString(R.string.zm_whiteboard_more_actions_move_to_trash_successful_385207, data), 1);
                    return true;
                }
            }
            return false;
        }
    }

    private void checkToolbar() {
        IZmMeetingServiceForOld meetingService = (IZmMeetingServiceForOld) b_2.f(TAG, "checkToolbar", new Object[0], IZmMeetingServiceForOld.class);

        // Without a returned service nothing happens; otherwise the share-icon check runs with
        // this view's context.
        if (meetingService != null) {
            meetingService.checkShareIconAndHide(getContext());
        }
    }
}
