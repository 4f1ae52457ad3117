/*
 * A top bar for the cloud whiteboard screen. It inflates its layout, routes taps on the title,
 * share, more, avatar and cloud-saving views through one click handler, and changes its look from
 * live-data events. Observers are built and registered each time the bar is attached to a window,
 * and released when it is detached. Tablet and phone take different paths: tablets get popups and
 * a share button, while phones get full fragments and no share button. The document name received
 * from title events is kept in one field and reused by the state text, rename and move-to-trash
 * actions.
 */
package com.belrozo.annotate.whiteboard;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocUserData;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.data.ZmAnnoUtils;
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsFragment;
import com.belrozo.annotate.more.ZmWhiteboardMorePopup;
import com.belrozo.annotate.more.ZmWhiteboardMoreViewPopup;
import com.belrozo.annotate.more.ZmWhiteboardMoveToTrashConfirmDialog;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.sdk.SDKAnnoUIHelper;
import com.belrozo.annotate.share.ZmWhiteboardAvatarView;
import com.belrozo.annotate.share.ZmWhiteboardShareDialog;
import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSFragment;
import com.belrozo.annotate.share.dcs.ZmWhiteboardShareDCSPopup;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;

import java.util.HashMap;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ToastUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The bar is both the container and the single click listener; onClick tells the child views apart
 * by their view id.
 */
public class ZmCloudWhiteBoardTopbar extends ConstraintLayout implements View.OnClickListener {

    private static final String TAG = "ZmCloudWhiteBoardTopbar";

    private TextView mTitle;
    private View mShareBtn;
    private View mMoreBtn;
    private ZmWhiteboardAvatarView avatarView;

    /**
     * Both popups are created lazily on first use and then reused for every later tap, until a
     * configuration change dismisses them.
     */
    private ZmWhiteboardMorePopup mMorePopup;
    private ZmWhiteboardShareDCSPopup mDCSListPopup;

    /**
     * Stays null when the hosting activity is not a ZMActivity, so every path that uses the view
     * model checks it first.
     */
    @Nullable
    protected CloudDocViewModel mViewModel;

    /**
     * Holds the observers added in reigisterViewModel; onDetachedFromWindow releases them through
     * unInitLiveDatas.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();
    private ZmWhiteboardMoreViewPopup mViewPopup;
    private ImageView ivCloudSaving;
    private TextView tvState;
    /**
     * The last title passed to updateTitle, with an empty title replaced by the default name. It
     * is null until the first title event and feeds the rename dialog, the trash dialog and the
     * phone state text.
     */
    private String docName;

    public ZmCloudWhiteBoardTopbar(Context context) {
        this(context, null);
    }

    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain into this one, so initView runs exactly once per
     * instance.
     */
    public ZmCloudWhiteBoardTopbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        if (context == null) {
            return;
        }
        // Inflating with this view as the root adds the layout's children directly to the bar,
        // which is what lets the findViewById calls below find them.
        inflate(context, R.layout.zm_whiteboard_topbar, this);
        setBackgroundColor(context.getResources().getColor(R.color.zm_white));
        setMinHeight((int) context.getResources().getDimension(R.dimen.zm_settings_item_min_height));
        // The view model is looked up before the listeners are wired, using the activity resolved
        // from this view.
        initViewModel();
        mTitle = findViewById(R.id.title);
        mTitle.setOnClickListener(this);
        mShareBtn = findViewById(R.id.shareBtn);
        // The share button's final state is always GONE on phones; on tablets it is VISIBLE unless
        // the SDK UI helper asks to hide it.
        if (mShareBtn != null) {
            mShareBtn.setOnClickListener(this);
            mShareBtn.setVisibility(AnnoUtil.isTablet(context) ?
                    View.VISIBLE :
                    View.GONE);
            if (AnnoUtil.isTablet(context)) {
                mShareBtn.setVisibility(SDKAnnoUIHelper.getInstance().isHideShareButtonOnNewWhiteBoard() ?
                        View.GONE : View.VISIBLE);
            } else {
                mShareBtn.setVisibility(View.GONE);
            }
        }
        mMoreBtn = findViewById(R.id.moreBtn);
        if (mMoreBtn != null) {
            mMoreBtn.setOnClickListener(this);
        }
        avatarView = findViewById(R.id.avatarView);
        if (avatarView != null) {
            avatarView.setOnClickListener(this);
        }
        ivCloudSaving = findViewById(R.id.ivCloudSaving);
        if (ivCloudSaving != null) {
            ivCloudSaving.setOnClickListener(this);
        }

        // The state text gets no click listener; refreshState is the only place that sets its
        // text.
        tvState = findViewById(R.id.tvState);
    }

    private void initViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        // Only a ZMActivity supplies a view model; any other host leaves mViewModel null, so no
        // observers get registered and the avatar and DCS actions do nothing.
        if (activity instanceof ZMActivity) {
            mViewModel = CloudDocViewModelProvider.get((ViewModelStoreOwner) activity);
        }
    }

    /**
     * The confirmation dialog gets the current docName, which is still null if no title event has
     * arrived yet.
     */
    private void moveToTrash() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardMoveToTrashConfirmDialog.newInstance(docName)
                .show(activity.getSupportFragmentManager(), ZmWhiteboardMoveToTrashConfirmDialog.class.getName());
    }

    /**
     * Pushes the DCS avatar list, real user count and external-icon flag into the avatar view. A
     * hidden avatar view is skipped, which is why setLoadingState calls this again right after
     * making the view visible.
     */
    private void notifyDataChange() {
        ZMLog.d(TAG, "notifyDataChange: ");
        if (mViewModel == null) {
            return;
        }
        CloudDocUserData data = mViewModel.getAnnoUserData();
        if (avatarView != null
                && avatarView.getVisibility() == VISIBLE) {
            avatarView.showList(data.getDCSUserAvatarViewList(), data.getRealUserCount(), data.isNeedShowTopbarUserExtrnalIcon());
        }
    }

    /**
     * A result of 0 returns without showing anything. A result of 2 picks the timeout message, and
     * any other value shows the generic failure message; for example, a result of 1 shows the
     * failure text as a long toast at the top of the screen.
     */
    private void onAsyncRespondDeleteWhiteboard(int result) {
        if (result == 0) {
            return;
        }
        Context context = getContext();
        if (context != null) {
            String failureMsg = context.getString(R.string.zm_whiteboard_more_actions_move_to_trash_failure_385207);
            if (result == 2) {
                failureMsg = context.getString(R.string.zm_whiteboard_more_actions_move_to_trash_timeout_385207);
            }
            int marginY = (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size);
            ToastUtils.show(failureMsg, Toast.LENGTH_LONG, Gravity.TOP, 0, marginY);
        }
    }

    private void onCurrentUserUpdate() {
        refreshState();
    }

    private void refreshAvatar() {
        if (avatarView != null
                && avatarView.getVisibility() == VISIBLE) {
            avatarView.refresh();
        }
    }

    /**
     * Needs the annotation instance, the CDC user, the state view and a context; if any of them is
     * missing, the text is left unchanged.
     */
    private void refreshState() {
        ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
        if (annoInstance == null) {
            return;
        }
        AnnotationProtos.UserInfoAndPrivilege user = annoInstance.getAnnoUIControllerMgr().getCDCUser();
        if (user == null) {
            return;
        }
        Context context = getContext();
        if (tvState == null || context == null) {
            return;
        }

        String str = null;
        // Phones always show the viewing text with docName, whatever the user's role is. Tablets
        // map roles 0 and 1 to one string, role 2 to another and role 4 to a third.
        if (!AnnoUtil.isTablet(context)) {
            str = String.format(context.getString(R.string.zm_dashboard_state_viewing_phone_289013), docName);
        } else {
            switch (user.getUserRole()) {
                case 0:
                case 1:
                    str = context.getString(R.string.zm_dashboard_state_collaborating_on_tablet_289013);
                    break;
                case 2:
                    str = context.getString(R.string.zm_dashboard_state_co_editing_tablet_289013);
                    break;
                case 4:
                    str = context.getString(R.string.zm_dashboard_state_viewing_tablet_289013);
                    break;
            }
        }

        // A role outside the switch leaves str null, so the previous state text stays on screen
        // instead of being cleared.
        if (!StringUtil.isEmptyOrNull(str)) {
            tvState.setText(str);
        }
    }

    /**
     * Builds a fresh map from live-data type to observer on every attach and hands it to
     * mLiveDataImpl together with the activity and the view model.
     */
    private void reigisterViewModel() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null || mViewModel == null) {
            return;
        }

        Map<ZmAnnoLiveDataType, Observer> liveDatas = new HashMap<>();
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewDoLoading, new Observer<Pair<Boolean, Integer>>() {
            @Override
            public void onChanged(Pair<Boolean, Integer> booleanIntegerPair) {
                if (booleanIntegerPair == null) {
                    return;
                }
                // Only the Boolean half of the pair drives the loading state; the Integer half is
                // ignored.
                setLoadingState(booleanIntegerPair.first);
            }
        });
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewShowWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer annoDocumentId) {
                if (annoDocumentId == null) {
                    return;
                }
                // Only the id 1 shows the bar; any other id leaves it as it is. The matching hide
                // observer below follows the same rule.
                if (annoDocumentId.equals(1)) {
                    showHideTitleMenu(true);
                }
            }
        });
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewHideWnd, new Observer<Integer>() {
            @Override
            public void onChanged(Integer annoDocumentId) {
                if (annoDocumentId == null) {
                    return;
                }
                if (annoDocumentId.equals(1)) {
                    showHideTitleMenu(false);
                }
            }
        });
        // Null titles are dropped here, while empty ones still reach updateTitle, which replaces
        // them with the default name.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s == null) {
                    return;
                }
                updateTitle(s);
            }
        });
        // DCS
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(Void aVoid) {
                onCurrentUserUpdate();
            }
        });
        // The Boolean is only checked for null and then dropped; any non-null value triggers the
        // same avatar update.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    LogUtils.logError("AnnoNewUserDataListChanged");
                    return;
                }
                notifyDataChange();
            }
        });
        // This observer and the profile-avatar one below both end in refreshAvatar, which also
        // skips a hidden avatar view.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    LogUtils.logError("AnnoDcsAvatarChanged");
                    return;
                }
                refreshAvatar();
            }
        });
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                if (value == null) {
                    LogUtils.logError("AnnoNewSetProfileAvatarVisible");
                    return;
                }
                refreshAvatar();
            }
        });
        // The share-sheet event only matters on tablets; updateShareBtnVisible ignores it on
        // phones.
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewSetShareSheetVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                if (visible == null) {
                    LogUtils.logError("AnnoNewSetShareSheetVisible");
                    return;
                }
                updateShareBtnVisible(visible);
            }
        });
        liveDatas.put(ZmAnnoLiveDataType.AnnoNewOnAsyncRespondDeleteWhiteboard, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                if (result == null) {
                    return;
                }
                onAsyncRespondDeleteWhiteboard(result);
            }
        });
        // Both the per-type observers and the view model go to the manager here, so mViewModel
        // must be non-null, as checked above.
        mLiveDataImpl.addObservers(activity, activity,
                mViewModel, true,
                liveDatas);
    }

    /**
     * isVisible is true only on a tablet when not loading, so on a phone the title and cloud icon
     * stay hidden even after loading ends.
     */
    private void setLoadingState(boolean isLoading) {
        boolean isVisible = getContext() != null
                && AnnoUtil.isTablet(getContext())
                && !isLoading;

        //title
        if (mTitle != null) {
            mTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        //tvState
        final ConstraintSet constraintSet = new ConstraintSet();
        // The state text's end edge is re-anchored to the title's start when the title shows, and
        // otherwise to the avatar's start, so the text fills the gap left by the GONE title. The
        // set is cloned from this layout and then applied back, because connect only changes the
        // copy.
        if (tvState != null) {
            constraintSet.clone(this);
            if (isVisible) {
                if (mTitle != null) {
                    constraintSet.connect(tvState.getId(), ConstraintSet.END, mTitle.getId(), ConstraintSet.START);
                }
            } else {
                if (avatarView != null) {
                    constraintSet.connect(tvState.getId(), ConstraintSet.END, avatarView.getId(), ConstraintSet.START);
                }
            }
            constraintSet.applyTo(this);
        }

        // avatarView
        if (avatarView != null) {
            // Avatar visibility depends only on isLoading, not on the device type.
            // notifyDataChange follows it because that method skips a hidden avatar view.
            avatarView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            notifyDataChange();
        }

        //controller
        ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
        // Without an annotation instance, the more button and cloud icon keep whatever state they
        // had before.
        if (annoInstance == null) {
            return;
        }
        // moreBtn
        if (mMoreBtn != null) {
            mMoreBtn.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        }
        // cloudSaving
        boolean isSaving = annoInstance.getAnnoUIControllerMgr().getCloudSavingSetting();
        Context context = getContext();
        if (ivCloudSaving != null && context != null) {
            // On a tablet with loading finished, the cloud icon shows; its image and accessibility
            // text follow the cloud-saving setting, with the saved pair when it is true and the
            // not-saved pair otherwise.
            if (isVisible) {
                ivCloudSaving.setVisibility(VISIBLE);
                if (isSaving) {
                    ivCloudSaving.setImageResource(R.drawable.zm_ic_whiteboard_cloud_saved);
                    ivCloudSaving.setContentDescription(context.getString(R.string.zm_whiteboad_cloud_saving_saved));
                } else {
                    ivCloudSaving.setImageResource(R.drawable.zm_ic_whiteboard_cloud_no_saved);
                    ivCloudSaving.setContentDescription(context.getString(R.string.zm_whiteboad_cloud_saving_no_saved));
                }
            } else {
                ivCloudSaving.setVisibility(GONE);
            }
        }
    }

    /**
     * The phone path asks the view model to fetch the DCS list first and then shows the list as a
     * full fragment.
     */
    private void showDCSListFragment() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        if (mViewModel == null) {
            return;
        }
        mViewModel.fetchDCSList(true);
        ZmWhiteboardShareDCSFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * The tablet path shows nothing when the list of DCS users to show is empty. Otherwise it
     * shows the reused popup below the avatar view, using the avatar's top as the offset.
     */
    private void showDCSListPopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mViewModel == null) {
            return;
        }
        CloudDocUserData docUserData = mViewModel.getAnnoUserData();
        if (docUserData.getShowDCSUserList().isEmpty()) {
            return;
        }

        if (mDCSListPopup == null) {
            mDCSListPopup = new ZmWhiteboardShareDCSPopup(context);
        }
        if (avatarView != null) {
            PopupShowUtils.showBottomPopup(
                    mDCSListPopup, context, avatarView, avatarView.getTop(), 0, 0);
        }
    }

    /**
     * Hides the whole bar, not just the title.
     */
    private void showHideTitleMenu(boolean isShow) {
        setVisibility(isShow ? VISIBLE : GONE);
    }

    private void showMoreFragment() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardMoreActionsFragment.show(activity.getSupportFragmentManager());
    }

    /**
     * The listener is set again on every show, so the reused popup always calls back into this
     * bar.
     */
    private void showMorePopup() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (mMorePopup == null) {
            mMorePopup = new ZmWhiteboardMorePopup(context);
        }
        mMorePopup.setListener(new ZmWhiteboardMorePopup.OnMoreListener() {
            @Override
            public void onExport() {
                tryToSavePhoto();
            }

            @Override
            public void onMoveToTrash() {
                moveToTrash();
            }

            @Override
            public void onView() {
                showViewPop();
            }

            @Override
            public void onFeedback() {
                // Feedback needs the meeting service from the ServiceLocator and a ZMActivity
                // host. A missing service is logged, and a different host silently does nothing.
                IZmMeetingService service = ServiceLocator.getInstance().getService(IZmMeetingService.class);
                if (service == null) {
                    LogUtils.logError("onFeedback");
                    return;
                }
                FragmentActivity activity = ActivityUtils.getActivity(ZmCloudWhiteBoardTopbar.this);
                if (activity instanceof ZMActivity) {
                    service.showWebPage(activity, ZmAnnoUtils.getNewWhiteboardFeedbackUrl(),
                            activity.getString(R.string.zm_whiteborad_feedback_289013));
                }
            }
        });
        if (mMoreBtn != null) {
            PopupShowUtils.showBottomPopup(
                    mMorePopup, context, mMoreBtn, mMoreBtn.getTop(), 0, 0);
        }
    }

    private void showRenameDialog() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteBoardRenameDialog.showDialog(activity.getSupportFragmentManager(), docName);
    }

    private void showSavingToast() {
        ZmAnnotationInstance annoInstance = ZmAnnotationMgr.getInstance();
        Context context = getContext();
        if (annoInstance == null || context == null) {
            return;
        }
        int marginY = (int) context.getResources().getDimension(R.dimen.zm_margin_super_large_size);
        ToastUtils.show(context.getString(
                annoInstance.getAnnoUIControllerMgr().getCloudSavingSetting() ?
                        R.string.zm_whiteboad_cloud_saving_saved :
                        R.string.zm_whiteboad_cloud_saving_no_saved), Toast.LENGTH_SHORT,
                Gravity.TOP, 0, marginY);
    }

    private void showShareDialog() {
        FragmentActivity activity = ActivityUtils.getActivity(this);
        if (activity == null) {
            return;
        }
        ZmWhiteboardShareDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * Returns early unless the more popup exists, since it is used as the anchor. showAsDropDown
     * places the popup below the anchor's left edge; the negative y equal to the anchor's height
     * lifts it to the anchor's top, and the negative x of width plus 24dp moves it left. For
     * example, a 300px-wide anchor at density 2 gives an x offset of -(300 + 48) = -348.
     */
    private void showViewPop() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (mMorePopup == null) {
            return;
        }
        if (this.mViewPopup == null) {
            this.mViewPopup = new ZmWhiteboardMoreViewPopup(context);
        }
        int rightMargin = ActivityUtils.dpToPx(context, 24.0F);
        this.mViewPopup.showAsDropDown(mMorePopup.getContentView(),
                -(PopupShowUtils.getViewWidth(mMorePopup.getContentView()) + rightMargin),
                -PopupShowUtils.getViewHeight(mMorePopup.getContentView()));

    }

    /**
     * Only delegates to ZmAnnoUtils.notifyToSave; nothing is saved in this class.
     */
    private void tryToSavePhoto() {
        ZmAnnoUtils.notifyToSave();
    }

    /**
     * Phones return early, so the share button keeps the GONE state set in initView. On tablets it
     * shows only when the event says visible and the SDK helper does not ask to hide it.
     */
    private void updateShareBtnVisible(boolean visible) {
        if (mShareBtn == null) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (!AnnoUtil.isTablet(context)) {
            return;
        }

        mShareBtn.setVisibility(visible &&
                !SDKAnnoUIHelper.getInstance().isHideShareButtonOnNewWhiteBoard() ?
                View.VISIBLE : View.GONE);
    }

    /**
     * A null or empty title becomes the default-name string. If there is no context, the title
     * stays as it came in, so docName can still be null or empty.
     */
    private void updateTitle(String title) {
        if (StringUtil.isEmptyOrNull(title) && getContext() != null) {
            title = getContext().getString(R.string.zm_dashboard_create_default_name_296308);
        }
        docName = title;
        if (mTitle != null) {
            mTitle.setText(title);
        }
        // Refreshing the state here lets the phone state text pick up the new docName right away.
        refreshState();
    }

    /**
     * Observers are registered on each attach and released on each detach, so re-attaching the bar
     * registers them again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        reigisterViewModel();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.shareBtn) {
            showShareDialog();
        } else if (id == R.id.moreBtn) {
            // The more button opens a full fragment on phones and an anchored popup on tablets;
            // the avatar view below makes the same split.
            if (!AnnoUtil.isTablet(getContext())) {
                showMoreFragment();
            } else {
                showMorePopup();
            }
        } else if (id == R.id.avatarView) {
            if (AnnoUtil.isTablet(v.getContext())) {
                showDCSListPopup();
            } else {
                showDCSListFragment();
            }
        } else if (id == R.id.ivCloudSaving) {
            // Tapping the cloud icon shows a short toast with the same saved or not-saved text the
            // icon uses.
            showSavingToast();
        } else if (id == R.id.title) {
            // Tapping the title opens the rename dialog only when AnnoUtil.canRenamePage() allows
            // it; otherwise the tap does nothing.
            if (AnnoUtil.canRenamePage()) {
                showRenameDialog();
            }
        }
    }

    /**
     * All three popups are dismissed on a configuration change, because their positions were
     * measured from anchors in the old layout.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMorePopup != null) {
            mMorePopup.dismiss();
        }
        if (mDCSListPopup != null) {
            mDCSListPopup.dismiss();
        }
        if (mViewPopup != null) {
            mViewPopup.dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the observers registered in onAttachedToWindow, so no events reach a detached
        // bar.
        mLiveDataImpl.unInitLiveDatas();
    }
}
