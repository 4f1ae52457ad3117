/*
 * Hosts a cloud whiteboard annotation screen inside a FrameLayout: a subclass supplies the content
 * view through getView, and this base wires its toolbars, loading overlay, follow-invite banner
 * and floating context menus. On attach it registers live-data observers keyed by event type, and
 * each event (loading state, scribble, line or multi-select menu requests, user changes,
 * notifications) goes to a private handler that updates views or shows a popup anchored to a
 * selection rectangle. Each layout change pushes the usable screen area, below the top bar, to the
 * shared annotation data and to the subclass. Detaching stops annotation and releases the
 * observers, so attach and detach work as a pair.
 */
package com.belrozo.annotate.newannoview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoDataMgr;
import com.belrozo.annotate.AnnoToolType;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.AnnoViewMgr;
import com.belrozo.annotate.AnnoWindow;
import com.belrozo.annotate.ZmAnnoListener;
import com.belrozo.annotate.ZmAnnotateCachingHelper;
import com.belrozo.annotate.ZmAnnotateGlobalInst;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.LineEvent;
import com.belrozo.annotate.event.MultiEvent;
import com.belrozo.annotate.event.ScribbleEvent;
import com.belrozo.annotate.follow.FollowInviteView;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.popup.menubar.ConnectorMenuBar;
import com.belrozo.annotate.popup.menubar.MultiMenuBar;
import com.belrozo.annotate.popup.menubar.ScribbleMenuBar;
import com.belrozo.annotate.popup.menubar.ShapeMenuBar;
import com.belrozo.annotate.render.AnnotateTextData;
import com.belrozo.annotate.richtext.CDCNoteView;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardToolbar;
import com.belrozo.annotate.whiteboard.ZmCloudWhiteBoardTopbar;

import java.util.HashMap;

import layoutparams.ViewLayoutParamsHolder;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.PermissionHelper;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ThreadUtil;
import us.zoom.proguard.ToastUtils;
import us.zoom.proguard.ViewActivityUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Subclasses implement getView and updateDisplayWindowSize. Every constructor calls init, which
 * calls getView, so getView runs while the superclass is still being constructed, before any field
 * initializers of the subclass have run.
 */
public abstract class ZmBaseAnnoCloudView extends FrameLayout {

    private static final String TAG = "ZmBaseAnnoCloudView";
    /**
     * Request code passed to PermissionHelper.requestPermission when an exported page is about to
     * be saved to the photo album.
     */
    public static final int REQUEST_ANNO_NEW_SAVE_PHOTO = 1031;
    /**
     * Owns the observer registrations made in registerViewModel; onDetachedFromWindow tears them
     * down through unInitLiveDatas.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    @Nullable
    protected CloudDocViewModel mViewModel;
    @Nullable
    protected ZmAnnoListener mAnnoListener;
    @Nullable
    protected AnnoViewMgr mAnnoViewMgr;
    protected ShapeMenuBar mShapeToolBar;
    protected ConnectorMenuBar mLineToolBar;
    protected MultiMenuBar mMultiToolBar;
    protected ScribbleMenuBar mScribbleToolBar;
    protected CDCNoteView mCDCTextBox;
    private View ivNewTag;
    protected View mLoadingLayout;
    protected ZmCloudWhiteBoardTopbar mWhiteBoardTopbar;
    protected ZmCloudWhiteBoardToolbar mWhiteBoardToolbar;
    protected FollowInviteView mFollowInviteView;

    /**
     * Root returned by getView. When it is null, nothing is added to this layout and the view
     * lookups, menu bars and text box listener in init and initAnnotateView are skipped, leaving
     * those fields null.
     */
    private View mView;

    public ZmBaseAnnoCloudView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ZmBaseAnnoCloudView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZmBaseAnnoCloudView(
            @NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 返回业务父视图
     */
    @Nullable
    public abstract View getView(@NonNull Context context);

    /**
     * 更新屏幕区域
     */
    public abstract void updateDisplayWindowSize(int width, int height);

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Observers need the hosting activity as lifecycle owner, so they are registered on every
        // attach and released again in onDetachedFromWindow.
        registerViewModel();
    }

    public void init(@NonNull Context context) {
        // The annotation widgets are set up before the root is added, so the menu bars and text
        // box listener already exist when the view first appears.
        mView = getView(context);

        if (mView != null) {
            // 初始化标注状态
            initAnnotateView(context);
            addView(mView);
        }
        // These lookups leave the fields null when there is no mView.
        ivNewTag = mView != null ? mView.findViewById(R.id.ivNewTag) : null;
        mLoadingLayout = mView != null ? mView.findViewById(R.id.llLoading) : null;
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
        mFollowInviteView = mView != null ? (FollowInviteView) mView.findViewById(R.id.mFollowInviteView) : null;
        // Only on phones, and only when the banner sits directly in a ConstraintLayout, is it
        // re-anchored below the follow indicator; tablets keep the position from the layout file.
        if (mFollowInviteView != null && !AnnoUtil.isTablet(context)
            && mFollowInviteView.getParent() instanceof ConstraintLayout) {
            ViewLayoutParamsHolder paramsHolder = new ViewLayoutParamsHolder(mFollowInviteView);
            int indicatorViewId = R.id.mFollowIndicatorView;
            int topMargin = ActivityUtils.dpToPx(context, 12.0F);
            // place the invite view below the follow indicator
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paramsHolder.layoutParams;
            params.topToBottom = indicatorViewId;
            // ConstraintLayout uses -1 as its unset value, so clearing the top and baseline
            // anchors leaves topToBottom as the only vertical constraint and prevents conflicting
            // positions.
            params.topToTop = -1;
            params.baselineToBaseline = -1;
            params.baselineToTop = -1;
            params.baselineToBottom = -1;
            params.topMargin = topMargin;
        }
        Activity activity = ActivityUtils.getActivity(this);
        // The view model is only obtained from a ZMActivity host; otherwise it stays null and the
        // end-menu observer does nothing.
        if (activity instanceof ZMActivity) {
            mViewModel = CloudDocViewModelProvider.getViewModel((ZMActivity) activity);
        }

        mAnnoListener = new ZmAnnoListener() {
            @Override
            public void onExportSingleDone(final boolean result) {
                // Export completion can be reported from a worker thread; posting to this view's
                // message queue runs exportSingleDone on the UI thread, where the permission
                // request and logging are done.
                if (!ThreadUtil.isMainThread()) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            exportSingleDone(result);
                        }
                    });
                } else {
                    exportSingleDone(result);
                }
            }
        };
    }

    private void initAnnotateView(@NonNull Context context) {
        if (mView == null) {
            return;
        }
        // The note text box is optional in the layout; its edit-over listener is only installed
        // when the view is found.
        mCDCTextBox = (CDCNoteView) mView.findViewById(R.id.annoCDCTextBox);
        if (mCDCTextBox != null) {
            mCDCTextBox.setOnEditOverListener(new CDCNoteView.OnEditOverListener() {
                @Override
                public void onEditOver(AnnotateTextData data, boolean empty) {
                    ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
                    if (instance == null) {
                        return;
                    }
                    AnnoWindow annoWnd = instance.getAnnoWindow();
                    // A newly created note is not passed to updateNoteAndText; only edits of an
                    // existing note are written back to the annotation window.
                    if (!mCDCTextBox.isNewCreate()) {
                        annoWnd.updateNoteAndText(data);
                    }
                    // Finishing an edit with empty content switches the whiteboard toolbar back to
                    // select mode, if the toolbar exists.
                    if (empty) {
                        if (mWhiteBoardToolbar != null) {
                            mWhiteBoardToolbar.switchToSelectMode();
                        }
                    }
                }
            });
        }
        // Each popup menu bar is built once per view and reused; the contextual-menu handlers only
        // refresh their contents and reposition them.
        mShapeToolBar = new ShapeMenuBar(context);
        mScribbleToolBar = new ScribbleMenuBar(context);
        mLineToolBar = new ConnectorMenuBar(context);
        mMultiToolBar = new MultiMenuBar(context);
        mWhiteBoardToolbar = (ZmCloudWhiteBoardToolbar) mView.findViewById(R.id.whiteboardToolbar);
        mWhiteBoardTopbar = (ZmCloudWhiteBoardTopbar) mView.findViewById(R.id.whiteboardTopbar);
        // Sizes and positions the invite banner for the current device type and orientation;
        // onConfigurationChanged repeats this after rotation.
        checkInviteViewWidthAndPos();
    }

    public void onAnnoStop() {
        if (mAnnoViewMgr != null) {
            mAnnoViewMgr.onAnnoStop();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Annotation is stopped before the superclass detach runs, and the live-data observers are
        // released last.
        onAnnoStop();
        super.onDetachedFromWindow();
        mLiveDataImpl.unInitLiveDatas();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Unchanged bounds skip the work below, so the screen rectangle and window size are only
        // recomputed when the layout actually moves or resizes.
        if (!changed) {
            return;
        }
        AnnoDataMgr annoDataMgr = AnnoUtil.getAnnoDataMgr();
        if (annoDataMgr == null) {
            return;
        }
        ZMLog.i(TAG,
                "setScreenRect left=%s top=%s right=%s bottom=%s", left, top, right, bottom
        );
        int whiteboardTopbarHeight = 0;
        if (mWhiteBoardTopbar != null) {
            whiteboardTopbarHeight = PopupShowUtils.getViewHeight(mWhiteBoardTopbar);
        }
        // The top edge passed on is the top bar height rather than the layout top, so the drawing
        // area starts below the bar. Example: bounds (0, 0, 1080, 2000) with a 120 px bar give
        // rect (0, 120, 1080, 2000), width 1080 and height 1880.
        annoDataMgr.setScreenRect(left, whiteboardTopbarHeight, right, bottom);
        int width = right - left;
        // 去除白板顶部控件的高
        int height = bottom - whiteboardTopbarHeight;
        updateDisplayWindowSize(width, height);
        // Both the subclass and the shared caching helper receive the same reduced width and
        // height.
        ZmAnnotateCachingHelper.getInstance().updateDisplayWindowSize(width, height);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When no menu bar is showing and the note box is hidden, only the banner is rechecked.
        // Otherwise the current selection is also cancelled, because the menus were anchored to
        // coordinates from the old configuration.
        if ((mShapeToolBar == null || !mShapeToolBar.isShowing())
            && (mMultiToolBar == null || !mMultiToolBar.isShowing())
            && (mScribbleToolBar == null || !mScribbleToolBar.isShowing())
            && (mLineToolBar == null || !mLineToolBar.isShowing())
            && (mCDCTextBox == null || mCDCTextBox.getVisibility() != VISIBLE)) {
            checkInviteViewWidthAndPos();
            return;
        }
        ZmAnnotationInstance annoInst = ZmAnnotationMgr.getInstance();
        if (annoInst != null) {
            annoInst.getAnnoWindow().cancelSelect();
        }
        checkInviteViewWidthAndPos();
    }

    private void checkInviteViewWidthAndPos() {
        if (mView == null) {
            return;
        }
        // The banner is looked up again instead of using mFollowInviteView, and nothing happens
        // when it is absent from the layout.
        FollowInviteView followInviteView = mView.findViewById(R.id.mFollowInviteView);
        if (followInviteView == null) {
            return;
        }
        Context context = mView.getContext();
        int maxWidth = (int) context.getResources().getDimension(R.dimen.zm_wb_follow_invite_max_width);
        // Three cases: tablets pin the banner to the right (bias 1) with the resource max width;
        // phones in landscape center it and set matchConstraintMaxWidth to MATCH_PARENT; phones in
        // portrait center it with the resource max width. Each branch casts the holder's layout
        // params to ConstraintLayout params.
        if (AnnoUtil.isTablet(context)) {
            ViewLayoutParamsHolder paramsHolder = new ViewLayoutParamsHolder(followInviteView);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paramsHolder.layoutParams;
            params.horizontalBias = 1F;
            params.matchConstraintMaxWidth = maxWidth;
        } else if (ActivityUtils.isLandscape(context)) {
            ViewLayoutParamsHolder paramsHolder = new ViewLayoutParamsHolder(followInviteView);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paramsHolder.layoutParams;
            params.horizontalBias = 0.5F;
            params.matchConstraintMaxWidth = LayoutParams.MATCH_PARENT;
        } else {
            ViewLayoutParamsHolder paramsHolder = new ViewLayoutParamsHolder(followInviteView);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) paramsHolder.layoutParams;
            params.horizontalBias = 0.5F;
            params.matchConstraintMaxWidth = maxWidth;
        }
    }

    public void registerViewModel() {
        Activity activity = ActivityUtils.getActivity(this);
        // Without a ZMActivity host there is no lifecycle owner, so no observer is registered.
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        HashMap<ZmAnnoLiveDataType, Observer> observers = new HashMap<>();
        // A pair with first true starts the loading overlay; first false ends it with second as
        // the error code, where 0 means success.
        observers.put(ZmAnnoLiveDataType.AnnoNewDoLoading, new Observer<Pair<Boolean, Integer>>() {
            @Override
            public void onChanged(@Nullable Pair<Boolean, Integer> pair) {
                if (pair == null) {
                    return;
                }
                if (pair.first) {
                    onLoadBegin();
                } else {
                    onLoadEnd(pair.second);
                }
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuScribble, new Observer<ScribbleEvent>() {
            @Override
            public void onChanged(@Nullable ScribbleEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuScribble(event.left, event.top, event.right,
                        event.bottom, event.color32, event.thickness
                );
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuLine, new Observer<LineEvent>() {
            @Override
            public void onChanged(@Nullable LineEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuLine(event.left, event.top, event.right,
                        event.bottom, event.lineColor, event.lineThickness,
                        event.startLineHeadType, event.endLineHeadType,
                        event.dashStyle, event.lineType
                );
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowMenuMulti, new Observer<MultiEvent>() {
            @Override
            public void onChanged(@Nullable MultiEvent event) {
                if (event == null) {
                    return;
                }
                onShowContextualMenuMulti(event.left, event.top, event.right,
                        event.bottom, event.color32, event.isGroup,
                        event.isMultiColor, event.multiAlignment,
                        event.multiDistribute, event.isGroupEnable
                );
            }
        });

        observers.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                onCurrentUserUpdate();
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer viewId) {
                if (viewId == null) {
                    return;
                }
                // Only window id 2 toggles the new tag; show and hide events carrying any other id
                // are ignored.
                if (viewId.equals(2)) {
                    onShowHideNewTag(true);
                }
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer viewId) {
                if (viewId == null) {
                    return;
                }
                if (viewId.equals(2)) {
                    onShowHideNewTag(false);
                }
            }
        });
        // A payload of kind and value is passed on to showNotificationUI, which decides whether a
        // toast is shown.
        observers.put(ZmAnnoLiveDataType.AnnoNotifyUI, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> dataPair) {
                showNotificationUI(dataPair);
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNewEndWBMenu, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Clears the view model's DCS list when the end-whiteboard-menu event fires; this
                // does nothing if no view model was obtained in init.
                if (mViewModel != null) {
                    mViewModel.clearDCSList();
                }
            }
        });
        observers.put(ZmAnnoLiveDataType.AnnoNotifyUI, new Observer<Pair<Integer, Integer>>() {
            @Override
            public void onChanged(Pair<Integer, Integer> dataPair) {
                showNotificationUI(dataPair);
            }
        });
        // All observers are handed over in one call, tied to the host activity and the cloud
        // document view model.
        mLiveDataImpl.addObservers(
                ((ZMActivity) activity), ((ZMActivity) activity),
                mViewModel, true, observers
        );
    }

    private void onCurrentUserUpdate() {
        // Permission is read once, before the edit model is reset, and then decides which tool is
        // set.
        boolean canModifyContent = AnnoUtil.canModifyContent();
        if (mAnnoViewMgr != null) {
            mAnnoViewMgr.setEditModel(true, false);
        }
        // picker when content can be modified, pan otherwise
        ZmAnnotationInstance annoInst = ZmAnnotationMgr.getInstance();
        if (annoInst != null) {
            if (canModifyContent) {
                // The tool is passed to the controller as the enum's ordinal, so reordering
                // AnnoToolType constants would change the value sent.
                annoInst.getAnnoUIControllerMgr()
                        .setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PICKER.ordinal());
            } else {
                annoInst.getAnnoUIControllerMgr()
                        .setAnnoTool(AnnoToolType.ANNO_TOOL_TYPE_PAN.ordinal());
            }
        }
    }

    /** 按钮 new 标识显隐 */
    private void onShowHideNewTag(boolean isVisible) {
        if (ivNewTag != null) {
            ivNewTag.setVisibility(isVisible ? VISIBLE : GONE);
        }
    }

    private void onLoadBegin() {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(VISIBLE);
        }
        // The new tag is hidden while loading; onLoadEnd shows it again only on success.
        if (ivNewTag != null) {
            ivNewTag.setVisibility(GONE);
        }
    }

    private void onLoadEnd(int errorCode) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(GONE);
        }
        // A non-zero code shows the load-failure string with the code in brackets, e.g. 7 gives
        // the message followed by " [7]", and hides the new tag. Zero shows the one-time mobile
        // tip and makes the new tag visible.
        if (errorCode != 0) {
            if (getContext() != null) {
                ToastUtils.showToast(getContext().getString(
                        R.string.zm_whiteboard_tip_load_fail_289013) + " [" + errorCode + "]",
                        Toast.LENGTH_LONG
                );
            }
        } else {
            showMobileTipToast();
        }
        if (ivNewTag != null) {
            ivNewTag.setVisibility(errorCode != 0 ? GONE : VISIBLE);
        }
    }

    private void exportSingleDone(boolean result) {
        // A failed export does nothing. A successful one saves snapshots only if requestPermission
        // returns true; otherwise it just logs.
        if (result) {
            ZMActivity zmActivity = ViewActivityUtil.findZMActivity(this);
            if (zmActivity == null) {
                return;
            }
            if (PermissionHelper.requestPermission(zmActivity, REQUEST_ANNO_NEW_SAVE_PHOTO)) {
                ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission successfully");
                ZmAnnotateGlobalInst.getInstance().savePageSnapShotsToAlbum();
            } else {
                ZMLog.i(TAG, "exportSingleDone requestWhiteboardPermission failure");
            }
        }
    }

    /**
     * 上下文菜单 标注相关
     **/

    /**
     * 画笔 笔昼菜单
     *
     * @param left:     选框的左上右下点
     * @param bColor32: 画笔颜色 原值
     * @param thickness 画笔粗细
     */
    private void onShowContextualMenuScribble(
            float left, float top, float right, float bottom,
            int bColor32, int thickness
    ) {
        Activity activity = ActivityUtils.getActivity(this);
        if (mScribbleToolBar != null && activity != null && activity.getWindow() != null) {
            // Rebuilds the color from its red, green and blue channels so the menu always shows an
            // opaque swatch; e.g. 0x80FF0000 becomes 0xFFFF0000.
            int color = Color.rgb(Color.red(bColor32), Color.green(bColor32), Color.blue(bColor32));
            mScribbleToolBar.setShowColor(color);
            mScribbleToolBar.setThickness(thickness);
            Rect anchorRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
            // The selection rectangle is adjusted for the activity window before the popup is
            // shown, and the top bar height is passed as a limit so the menu can take it into
            // account.
            PopupShowUtils.offsetMenuBarRect(activity, anchorRect);
            PopupShowUtils.showTopPopup(mScribbleToolBar, activity.getWindow()
                    .getDecorView(), anchorRect, getMenubarTopMarginLimit());
        }
    }

    /**
     * 线条 连接器菜单
     */
    private void onShowContextualMenuLine(
            float left, float top, float right, float bottom,
            int color, int thickness, int startLineHead, int endLineHead, int dashStyle, int lineType
    ) {
        Activity activity = ActivityUtils.getActivity(this);
        if (mLineToolBar != null && activity != null && activity.getWindow() != null) {
            mLineToolBar.setShowColor(color);
            // The dash style is what the connector menu receives as its line type; the event's
            // separate lineType argument is not read here.
            mLineToolBar.setLineType(dashStyle);
            mLineToolBar.setThickness(thickness);
            mLineToolBar.setStartPoint(startLineHead);
            mLineToolBar.setEndPoint(endLineHead);
            Rect anchorRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
            PopupShowUtils.offsetMenuBarRect(activity, anchorRect);
            PopupShowUtils.showTopPopup(mLineToolBar, activity.getWindow().getDecorView(),
                    anchorRect, getMenubarTopMarginLimit()
            );
        }
    }

    /**
     * 多选菜单
     */
    private void onShowContextualMenuMulti(
            float left, float top, float right, float bottom,
            int color, boolean bIsGroup,
            boolean isMultiColor, int align, int distribute, boolean bIsGroupEnable) {
        Activity activity = ActivityUtils.getActivity(this);
        if (mMultiToolBar == null || activity == null || activity.getWindow() == null) {
            return;
        }
        // Several selected items with different colors switch the swatch to a multicolor state;
        // otherwise the single shared color is shown.
        if (isMultiColor) {
            mMultiToolBar.changeToColorful();
        } else {
            mMultiToolBar.setShowColor(color);
        }
        mMultiToolBar.setGroupEnable(bIsGroupEnable);
        mMultiToolBar.setGroupState(bIsGroup);
        Rect anchorRect = new Rect((int) left, (int) top, (int) right, (int) bottom);
        PopupShowUtils.offsetMenuBarRect(activity, anchorRect);
        PopupShowUtils.showTopPopup(mMultiToolBar, activity.getWindow()
                .getDecorView(), anchorRect, getMenubarTopMarginLimit());
    }


    private int getMenubarTopMarginLimit() {
        if (mWhiteBoardTopbar != null) {
            // Returns the current measured height, so the value is 0 until the top bar has been
            // laid out, and 0 when there is no top bar.
            return mWhiteBoardTopbar.getHeight();
        }
        return 0;
    }

    private void showMobileTipToast() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // The view-only tip appears only on phones and at most once per annotation instance,
        // tracked by its flag. Without an instance nothing is shown and the flag stays unset.
        if (AnnoUtil.isTablet(context)) {
            return;
        }
        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance != null) {
            if (instance.isHadShowMobileTip()) {
                return;
            }
            int marginTop = (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size);
            ToastUtils.showToast(context.getString(R.string.zm_whiteboard_viewonly_tip_289013),
                    Toast.LENGTH_LONG, Gravity.TOP, 0, marginTop
            );
            instance.setHadShowMobileTip(true);
        }

    }

    private void showNotificationUI(Pair<Integer, Integer> dataPair) {
        Context context = getContext();
        if (dataPair == null || context == null) {
            return;
        }

        // Kinds 1 and 2 pick size-limit strings formatted with the second value; kinds 4 and 5
        // pick follow and summon rejection strings without arguments. Any other kind leaves the
        // content empty, so no toast is shown.
        String content = "";
        if (dataPair.first == 2) {
            content = context.getString(R.string.zm_whiteboard_limit_size_paidUser_412108, dataPair.second);
        } else if (dataPair.first == 1) {
            content = context.getString(R.string.zm_whiteboard_limit_size_freeUser_412108, dataPair.second);
        } else if (dataPair.first == 4) {
            content = context.getString(R.string.zm_wb_follow_mode_follow_rejected_tip_383781);
        } else if (dataPair.first == 5) {
            content = context.getString(R.string.zm_wb_follow_mode_summon_rejected_tip_383781);
        }

        if (!StringUtil.isEmpty(content)) {
            // Shown near the top with a 60 dp offset, converted to pixels for the current display
            // density.
            ToastUtils.showToast(content, Toast.LENGTH_LONG, Gravity.TOP, 0, ActivityUtils.dpToPx(context, 60.0F));
        }

    }
}
