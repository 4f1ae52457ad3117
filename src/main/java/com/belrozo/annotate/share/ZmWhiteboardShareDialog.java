/*
 * Shows a dialog for managing access to the current whiteboard: a collaborator list, a row of
 * temporary users with a shared role, and a copyable share link. On view creation it restores
 * saved link and role state, wires click handlers, asks the annotation controller for a share link
 * and a collaborator list, and subscribes to live-data events. The asynchronous answers come back
 * through those observers, while the child dialogs it opens report back through a fragment result
 * key, with a request code that selects which local state to change. Which sections are shown
 * follows the current user's privileges, and onDestroyView removes the result listener, the
 * observers and the tip popup.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrozo.annotate.AnnoUIControllerMgr;
import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.data.CloudDocUserData;
import com.belrozo.annotate.data.CloudDocViewModel;
import com.belrozo.annotate.event.AsyncRespondDASUserListEvent;
import com.belrozo.annotate.event.AsyncRespondShareLinkEvent;
import com.belrozo.annotate.popup.PopupShowUtils;
import com.belrozo.annotate.protos.AnnotationProtos;
import com.belrozo.annotate.share.selectcontact.ZmWhiteboardSelecteContactsDialog;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.OnItemChildClickListener;
import us.zoom.proguard.StringUtil;
import us.zoom.proguard.ToastUtils;
import us.zoom.uicommon.widget.popwindow.ZMPopupWindow;
import us.zoom.videomeetings.R;

/**
 * 共享白板Dialog
 * （如果这里做UI改动，特别注意看下点击事件有没有变化）
 */
public class ZmWhiteboardShareDialog extends ZmBaseWhiteboardShareDialog
        implements View.OnClickListener {

    private static final String TAG = "ZmWhiteboardShareDialog";

    public static final String TAG_NAME = ZmWhiteboardShareDialog.class.getName();

    /**
     * Results are only handled when posted under this key, with REQUEST_CODE_FOR_RESULT holding
     * one of the three codes below, which picks the branch in handleFragmentResult.
     */
    public static final String REQUEST_KEY_SHARE_WB = "REQUEST_KEY_SHARE_WB";
    public static final String REQUEST_CODE_FOR_RESULT = "REQUEST_CODE_FOR_RESULT";
    /**
     * Any request code other than these three, including 0 when the key is absent from the bundle,
     * falls through the switch in handleFragmentResult and is ignored.
     */
    public static final int REQUEST_CODE_TEMP_USERS_ROLE = 1001;
    public static final int REQUEST_CODE_SINGLE_USER_LEVEL = 1002;
    public static final int REQUEST_CODE_LINK_ACCESS_AND_PERMISSION = 1003;
    /**
     * Bundle keys for the state written in onSaveInstanceState and read back in onViewCreated;
     * mTempRole has no key, so after recreation it keeps its default until updateTempList reads
     * the role from the view model.
     */
    private static final String SAVE_COPY_LINK = "SAVE_COPY_LINK";
    private static final String SAVE_COPY_LINK_SCOPE = "SAVE_COPY_LINK_SCOPE";
    private static final String SAVE_COPY_LINK_LEVEL = "SAVE_COPY_LINK_LEVEL";
    private static final String SAVE_SHARE_ROLE = "SAVE_SHARE_ROLE";
    private static final String SAVE_ACCOUNT_NAME = "SAVE_ACCOUNT_NAME";

    private LinearLayout mLayoutShareOther;
    private ConstraintLayout mLayoutTemporary;
    private LinearLayout mLayoutTempPermission;
    private TextView mTxtTempPermission;
    private ImageView mImgTempArrow;
    private ZmWhiteboardAvatarView mListViewTemp;
    private Button mBtnMakePermanent;
    private TextView mTxtInviteesLabel;
    private CloudDocViewModel mViewModel;
    /**
     * Holds the observers registered in initLiveData; onDestroyView calls unInitLiveDatas on this
     * same instance.
     */
    private final ZmAnnoLiveDataMgr mLiveDataImpl = new ZmAnnoLiveDataMgr();

    private RecyclerView sharedList;
    private ZmWhiteboardShareAdapter mShareAdapter;

    private View mLayoutShareLink;
    private View tvCopyLink;
    private View llLinkSetting;
    private TextView tvCopyLinkRole;
    private ImageView mImgShareLinkArrow;

    /**
     * Scope and role used for the first share link request and label in initData, unless
     * onViewCreated has already replaced them with saved values.
     */
    private int copyLinkScope = 0;
    private int copyLinkRole = 4;
    private int shareRole = 4;
    /**
     * updateUI treats a value of 0 here as no access and then disables the temporary permission
     * row.
     */
    private int mTempRole = 4;

    private FrameLayout mLayoutLoading;
    private String copyLink;
    private String mAccountName;
    /**
     * Built on the first tap of the tip icon and reused for later taps.
     */
    private ZMPopupWindow mTempTipPopup;

    /**
     * Returns null when shouldShow declines for TAG_NAME; showNow commits synchronously, so the
     * returned dialog is already attached to the manager.
     */
    public static ZmWhiteboardShareDialog show(@NonNull FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        if (!BaseDialogFragment.shouldShow(fragmentManager, TAG_NAME, args)) {
            return null;
        }
        ZmWhiteboardShareDialog dialog = new ZmWhiteboardShareDialog();
        dialog.setArguments(args);
        dialog.showNow(fragmentManager, TAG_NAME);
        return dialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.zm_whiteboard_share;
    }

    @Override
    public void initView(@NonNull View v) {
        // Only looks up views and the view model; every later use null-checks these fields, since
        // findViewById returns null for an id the inflated layout lacks.
        if (v.getContext() == null) {
            return;
        }
        mViewModel = CloudDocViewModelProvider.getCloudDocViewModel(getActivity());
        mLayoutShareOther = v.findViewById(R.id.ll_share_other_wb);
        mLayoutTemporary = v.findViewById(R.id.clTemoprary);
        mLayoutTempPermission = v.findViewById(R.id.llTempPermission);
        mTxtTempPermission = v.findViewById(R.id.tvTempPermission);
        mImgTempArrow = v.findViewById(R.id.ivTempPermission);
        mListViewTemp = v.findViewById(R.id.temporaryAvatarList);
        mBtnMakePermanent = v.findViewById(R.id.btn_make_permanent);

        mLayoutShareLink = v.findViewById(R.id.llShareLink);
        tvCopyLink = v.findViewById(R.id.tvCopyLink);
        llLinkSetting = v.findViewById(R.id.llLinkSetting);
        tvCopyLinkRole = v.findViewById(R.id.tvCopyLinkRole);
        mImgShareLinkArrow = v.findViewById(R.id.ivLinkSetting);

        mTxtInviteesLabel = v.findViewById(R.id.txt_invitees_label);
        sharedList = v.findViewById(R.id.sharedList);
        mLayoutLoading = v.findViewById(R.id.flLoading);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring happens before initData so that the first link request and the link label use
        // the saved scope and role rather than the defaults.
        if (savedInstanceState != null) {
            copyLink = savedInstanceState.getString(SAVE_COPY_LINK);
            copyLinkScope = savedInstanceState.getInt(SAVE_COPY_LINK_SCOPE);
            copyLinkRole = savedInstanceState.getInt(SAVE_COPY_LINK_LEVEL);
            shareRole = savedInstanceState.getInt(SAVE_SHARE_ROLE);
            mAccountName = savedInstanceState.getString(SAVE_ACCOUNT_NAME);
        }
        // initData builds the adapter before observers are added and the list is requested, so a
        // collaborator list response always has an adapter to fill; requestList comes last and
        // shows the loading overlay until that response arrives.
        initData(view);
        updateUI();
        setFragmentResultListener();
        initLiveData();
        requestList();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(SAVE_COPY_LINK, copyLink);
        outState.putInt(SAVE_COPY_LINK_SCOPE, copyLinkScope);
        outState.putInt(SAVE_COPY_LINK_LEVEL, copyLinkRole);
        outState.putInt(SAVE_SHARE_ROLE, shareRole);
        outState.putString(SAVE_ACCOUNT_NAME, mAccountName);
    }

    /**
     * Binds clicks for the ids in the array, skipping any id not present in the layout, creates
     * the collaborator adapter empty (onRespondDASUserList fills it), and starts the share link
     * request.
     */
    private void initData(@NonNull View v) {
        if (v.getContext() == null) {
            return;
        }
        int[] clickIds = new int[] {
                R.id.btnClose, R.id.btnSetting,
                R.id.llTempPermission,
                R.id.btn_make_permanent,
                R.id.tvCopyLink,
                R.id.llLinkSetting,
                R.id.inputEdit,
                R.id.ivTempTip,
        };

        for (int clickId : clickIds) {
            View btn = v.findViewById(clickId);
            if (btn != null) {
                btn.setOnClickListener(this);
            }
        }

        if (sharedList != null) {
            mShareAdapter = new ZmWhiteboardShareAdapter(new ArrayList<ZmWhiteboardShareUserItem>());
            sharedList.setAdapter(mShareAdapter);
            sharedList.setLayoutManager(new LinearLayoutManager(sharedList.getContext()));
            mShareAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseShareAdapter<?, ?> adapter, View view, int position) {
                    // A tapped row is copied into a CloudWBUser and opens the per-user permission
                    // dialog; rows with an empty user id are ignored.
                    ZmWhiteboardShareUserItem item = mShareAdapter.getItem(position);
                    if (item != null && !StringUtil.isEmpty(item.getUserId())) {
                        AnnotationProtos.CloudWBUser user = AnnotationProtos.CloudWBUser.newBuilder()
                                .setId(item.getUserId())
                                .setName(item.getUserName())
                                .setAvatar(item.getShowAvatarPath())
                                .setRole(item.getRole())
                                .setType(item.getType())
                                .build();
                        showSingleUserLevelDialog(user, item.getRole());
                    }
                }
            });
        }

        // The link itself comes back later through the AnnoNewOnAsyncResponseSharingLink observer,
        // while the label is drawn at once from the local scope and role, with mAccountName
        // possibly still unset until the collaborator list response.
        requestShareLink(copyLinkScope, copyLinkRole);
        showCopyLinkLevel(copyLinkScope, copyLinkRole);
    }

    /**
     * 有复制链接时显示复制入口，否则隐藏
     */
    private void checkLinkVisibility() {
        // Keeps the copy entry hidden until a share link has been stored by onRespondShareLink.
        if (tvCopyLink != null) {
            if (!StringUtil.isEmpty(copyLink)) {
                tvCopyLink.setVisibility(View.VISIBLE);
            } else {
                tvCopyLink.setVisibility(View.GONE);
            }
        }
    }

    private void copyLinkToClipboard() {
        // Does nothing while no link has been received; the activity must also still be alive to
        // reach the clipboard service.
        if (StringUtil.isEmpty(copyLink)) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            try {
                ClipboardManager cmb = (ClipboardManager)
                        activity.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null) {
                    ClipData clip = ClipData.newPlainText("label", copyLink);
                    cmb.setPrimaryClip(clip);
                    // The confirmation toast appears only after setPrimaryClip returns; any
                    // exception skips it and is only logged.
                    ToastUtils.show(getString(R.string.zm_whiteboard_share_dialog_footer_copied_link_289013), Toast.LENGTH_SHORT);
                }
            } catch (Exception e) {
                ZMLog.e(TAG, e, "copy to clipboard failed");
            }
        }
    }

    private void initLiveData() {
        FragmentActivity activity = getActivity();
        if (activity == null || mViewModel == null) {
            return;
        }
        // Maps each live-data event type to its observer and hands all of them over in a single
        // addObservers call; observers with a null payload return early, and the Boolean ones also
        // log an error.
        HashMap<ZmAnnoLiveDataType, Observer> map = new HashMap<>();

        // 用户列表变化时刷新临时用户
        map.put(ZmAnnoLiveDataType.AnnoNewDCSUserDataListChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChanged) {
                if (isChanged == null) {
                    LogUtils.logError("AnnoNewUserDataListCHanged");
                    return;
                }
                updateTempUsers();
            }
        });

        // 设置临时用户头像
        map.put(ZmAnnoLiveDataType.AnnoNewDcsAvatarChanged, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isChanged) {
                if (isChanged == null) {
                    LogUtils.logError("AnnoDcsAvatarChanged");
                    return;
                }
                updateTempUsers();
            }
        });

        map.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseDASUserList, new Observer<AsyncRespondDASUserListEvent>() {
            @Override
            public void onChanged(AsyncRespondDASUserListEvent asyncRespondDASUserListEvent) {
                if (asyncRespondDASUserListEvent == null) {
                    return;
                }
                onRespondDASUserList(asyncRespondDASUserListEvent.rspCode, asyncRespondDASUserListEvent.userInfoList, asyncRespondDASUserListEvent.accountName);
            }
        });

        map.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharing, new Observer<Integer>() {
            @Override
            public void onChanged(Integer rspCode) {
                if (rspCode == null) {
                    return;
                }
                onRespondSharing(rspCode);
            }
        });

        map.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseSharingLink, new Observer<AsyncRespondShareLinkEvent>() {
            @Override
            public void onChanged(AsyncRespondShareLinkEvent asyncRespondShareLinkEvent) {
                if (asyncRespondShareLinkEvent == null) {
                    return;
                }
                onRespondShareLink(asyncRespondShareLinkEvent.rspCode,
                        asyncRespondShareLinkEvent.shareURL,
                        asyncRespondShareLinkEvent.shareScope,
                        asyncRespondShareLinkEvent.shareRole);
            }
        });

        // A change to the current user can change privileges, so the temporary list and all
        // privilege-driven visibility are recomputed.
        map.put(ZmAnnoLiveDataType.AnnoNewOnCurrentUserUpdate, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void unused) {
                onCurrentUserUpdate();
            }
        });

        map.put(ZmAnnoLiveDataType.AnnoNewSetProfileAvatarVisible, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isAnnoShowProfileAvatar) {
                if (isAnnoShowProfileAvatar == null) {
                    LogUtils.logError("AnnoNewSetProfileAvatarVisible");
                    return;
                }
                refreshAvatar();
            }
        });

        mLiveDataImpl.addObservers(activity, activity, mViewModel, true, map);
    }

    private void onCurrentUserUpdate() {
        if (mViewModel != null) {
            updateTempList();
        }
        updateUI();
    }

    /**
     * The link is stored only when rspCode is 0, so a failed response keeps any earlier link; the
     * scope and role in the response are only logged, and the parameter named shareRole hides the
     * field, which stays unchanged.
     */
    private void onRespondShareLink(int rspCode, String shareLink, int shareScope, int shareRole) {
        ZMLog.d(TAG, "onRespondShareLink: %s, %d, %d", shareLink, shareScope, shareRole);

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (rspCode == 0) {
            this.copyLink = shareLink;
        }
        checkLinkVisibility();
    }

    private void onRespondSharing(int rspCode) {
        ZMLog.d(TAG, "onRespondSharing() called with: rspCode = [" + rspCode + "]");

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // The dialog closes only on response code 0; any other code leaves it open with no
        // message.
        if (rspCode == 0) {
            dismiss();
        }
    }

    /**
     * The temporary avatar row is refreshed only while visible; the collaborator list is rebound
     * in full so every row picks up the avatar setting.
     */
    private void refreshAvatar() {
        if (mListViewTemp != null && mListViewTemp.getVisibility() == View.VISIBLE) {
            mListViewTemp.refresh();
        }
        if (mShareAdapter != null) {
            mShareAdapter.notifyDataSetChanged();
        }
    }

    private void onRespondDASUserList(int rspCode, List<AnnotationProtos.AnnoUserInfo> userInfoList, String accountName) {
        ZMLog.d(TAG, "onRespondDASUserList: ");
        // The loading overlay is hidden before the activity check, so it is cleared even when the
        // rest of the response is dropped.
        showLoading(false);
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // The account name is stored for any response code, but the link label is not redrawn
        // here; it uses the new name the next time showCopyLinkLevel runs or the link settings
        // dialog is opened.
        this.mAccountName = accountName;
        // Code 0 replaces the whole list with the converted entries, code 1 shows an error toast,
        // and any other code changes nothing besides the account name.
        if (rspCode == 0) {
            if (mShareAdapter != null) {
                mShareAdapter.setList(ZmWhiteboardShareUserItem.convertList(userInfoList));
            }
        } else if (rspCode == 1) {
            ToastUtils.show(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
        }
    }

    private void requestList() {
        // The overlay shown here is hidden by onRespondDASUserList when the response arrives.
        showLoading(true);
        asyncRequestDASUserList();
    }

    /**
     * Silently does nothing when no controller is available; the answer arrives through the share
     * link observer.
     */
    private void requestShareLink(int scope, int role) {
        AnnoUIControllerMgr controller = AnnoUtil.getAnnoUIControllerMgr();
        if (controller != null) {
            controller.asyncRequestShareLink(scope, role);
        }
    }

    private void showCopyLinkLevel(int scope, int role) {
        ZMLog.d(TAG, "scope: %1$d, role: %2$d", scope, role);
        if (tvCopyLinkRole != null) {
            // The label text is built from scope, role and the stored account name together, so
            // all three must be current before this is called.
            tvCopyLinkRole.setText(ZmWhiteboardShareHelper.getShareLinkString(tvCopyLinkRole.getContext(),
                    scope, role, mAccountName));
        }
    }

    private void showLoading(boolean isLoading) {
        if (mLayoutLoading != null) {
            mLayoutLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Dispatches on view id; the handled ids match the clickIds array in initData, and a view
        // without a handled id does nothing.
        int id = view.getId();
        if (id == R.id.btnClose) {
            dismiss();
        } else if (id == R.id.btnSetting) {
            showSettingDialog();
        } else if (id == R.id.llTempPermission) {
            onClickTempPermission();
        } else if (id == R.id.btn_make_permanent) {
            makePermanent();
        } else if (id == R.id.tvCopyLink) {
            copyLinkToClipboard();
        } else if (id == R.id.llLinkSetting) {
            showCopyLinkDialog();
        } else if (id == R.id.inputEdit) {
            showSelectDialog();
        } else if (id == R.id.ivTempTip) {
            showTempTipPop(view);
        }
    }

    private void showSettingDialog() {
        // Every child dialog is opened on the manager returned by getFragmentManagerByType(1), the
        // same manager the result listener is registered on, so their results can reach
        // handleFragmentResult.
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }
        ZmWhiteboardSettingsDialog.show(fm);
    }

    private void onClickTempPermission() {
        if (mViewModel == null) {
            return;
        }

        // Three guards run in order: no temporary users, no privilege to change their role, or no
        // fragment manager each stop the dialog from opening.
        CloudDocUserData cloudDocUserData = mViewModel.getAnnoUserData();
        if (cloudDocUserData.getTempAvatarViewList().isEmpty()) {
            return;
        }

        if (!AnnoUtil.canChangeTempRole()) {
            return;
        }

        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }

        // The current temporary role is passed in, and the chosen role comes back as
        // REQUEST_CODE_TEMP_USERS_ROLE.
        ZmWhiteboardTempPermissionsDialog.show(fm, mTempRole);
    }

    private void showTempRole(int role) {
        // mTempRole is only assigned after this null check, so without the text view the role is
        // not stored by this method.
        if (mTxtTempPermission == null) {
            return;
        }

        mTempRole = role;
        mTxtTempPermission.setText(ZmWhiteboardShareHelper.getUserRoleString(mTxtTempPermission.getContext(), mTempRole));
    }

    private void showCopyLinkDialog() {
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }

        // The dialog starts from the current scope, role and account name; the user's choice
        // returns as REQUEST_CODE_LINK_ACCESS_AND_PERMISSION.
        ZmWhiteboardLinkSettingsDialog.show(fm, copyLinkScope, copyLinkRole, mAccountName);
    }

    private void showSelectDialog() {
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }

        ZmWhiteboardSelecteContactsDialog.show(fm);
    }

    private void showTempTipPop(@NonNull View view) {
        Context context = view.getContext();
        if (context == null) {
            return;
        }
        // A fresh tip view is inflated on each tap, and its text is picked from the webinar flag,
        // which counts as false when no annotation instance exists.
        View tipView = View.inflate(context, R.layout.zm_whiteboard_share_temporary_tip, null);
        TextView tipText = tipView.findViewById(R.id.tvContent);
        if (tipText != null) {
            ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
            boolean isWebinar = instance == null ? false : instance.getAnnoDataMgr().isWebinar();
            int resId = isWebinar ? R.string.zm_whiteboard_share_dialog_temporary_tip_webnir_385400 : R.string.zm_whiteboard_share_dialog_temporary_tip_289013;
            tipText.setText(resId);
        }

        if (mTempTipPopup == null) {
            mTempTipPopup = new ZMPopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTempTipPopup.setFocusable(true);
            mTempTipPopup.setContentView(tipView);
            mTempTipPopup.setBackgroundDrawable(new ColorDrawable());
        }
        // Anchored to the tapped icon and shifted up by 66 dp converted to pixels for the current
        // context.
        PopupShowUtils.showTopPopup(mTempTipPopup, view, view, 0, -ActivityUtils.dpToPx(getContext(), 66f), 0);
    }

    public void asyncRequestDASUserList() {
        ZMLog.d(TAG, "requestList: ");

        // Nothing is requested without the view-collaborators privilege or an annotation instance,
        // and then no list response follows.
        if (!AnnoUtil.canViewCollaborators()) {
            return;
        }

        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        instance.getAnnoUIControllerMgr().asyncRequestDASUserList();
    }

    public void makePermanentImpl() {
        ZMLog.d(TAG, "makePermanent: ");

        ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
        if (instance == null) {
            return;
        }
        // Asks the controller to make the temporary users permanent; this method does not read any
        // result.
        instance.getAnnoUIControllerMgr().makePermanent();
    }

    private void makePermanent() {
        // The button is hidden right away, without waiting for any response to the request.
        makePermanentImpl();
        if (mBtnMakePermanent != null) {
            mBtnMakePermanent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the result listener, the live-data observers and any open tip popup so none of
        // them outlive this view.
        clearFragmentResultListener();
        mLiveDataImpl.unInitLiveDatas();
        if (mTempTipPopup != null) {
            mTempTipPopup.dismiss();
        }
    }

    private void clearFragmentResultListener() {
        // Clears the listener on the same manager setFragmentResultListener used, for the same
        // key.
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }
        fm.clearFragmentResultListener(REQUEST_KEY_SHARE_WB);
    }

    /**
     * With no temporary users the section is hidden; otherwise it shows their avatars and the view
     * model's temporary role, and the section only becomes visible when the avatar view exists.
     */
    private void updateTempList() {
        if (mLayoutTemporary == null) {
            return;
        }

        if (mViewModel == null) {
            return;
        }

        CloudDocUserData cloudDocUserData = mViewModel.getAnnoUserData();
        ArrayList<ZmWhiteboardShareUserItem> items = cloudDocUserData.getTempAvatarViewList();
        if (items.isEmpty()) {
            mLayoutTemporary.setVisibility(View.GONE);
            return;
        }

        if (mListViewTemp != null) {
            mListViewTemp.showList(items, 0, cloudDocUserData.isNeedShowTempUserExtrnalIcon());
            showTempRole(cloudDocUserData.getTempRole());
            mLayoutTemporary.setVisibility(View.VISIBLE);

        }
    }

    private void updateTempUsers() {
        ZMLog.d(TAG, "updateTempUsers start: ");
        // Observers can fire while the fragment is not attached, and then nothing is touched.
        if (!isAdded()) {
            ZMLog.d(TAG, "updateTempUsers isAdded return: ");

            return;
        }

        if (mViewModel == null) {
            ZMLog.d(TAG, "updateTempUsers mViewModel is null return: ");

            return;
        }

        CloudDocUserData cloudDocUserData = mViewModel.getAnnoUserData();
        // When the real user count is 0, the temporary section is left as it was instead of being
        // hidden.
        if (cloudDocUserData.getRealUserCount() == 0) {
            ZMLog.d(TAG, "updateTempUsers userItems is empty return: ");
            return;
        }

        updateTempList();
    }

    private void updateUI() {
        // updateTempList runs first so mTempRole reflects the view model before it is used below
        // for the no-access check.
        if (mViewModel != null) {
            updateTempList();
        }

        AnnotationProtos.UserInfoAndPrivilege me = AnnoUtil.getCDCUser();
        // Without the current user's privileges, the method returns before any visibility below is
        // set, including the link check at the end.
        if (me == null) {
            return;
        }

        if (mLayoutShareOther != null) {
            mLayoutShareOther.setVisibility(me.getCanInviteCollaborators() ? View.VISIBLE : View.GONE);
        }
        // Example: with mTempRole 0 and canChangeTempRole true, the permission row is disabled and
        // its arrow hidden; with mTempRole 4 and the same privilege, both are enabled.
        boolean isNoAccess = mTempRole == 0;
        if (mLayoutTempPermission != null) {
            mLayoutTempPermission.setEnabled(me.getCanChangeTempRole() && !isNoAccess);
            if (mImgTempArrow != null) {
                mImgTempArrow.setVisibility(me.getCanChangeTempRole() && !isNoAccess ? View.VISIBLE : View.GONE);
            }
        }
        if (mBtnMakePermanent != null) {
            mBtnMakePermanent.setVisibility(me.getCanConvertTempTolePermanent() ? View.VISIBLE : View.GONE);
        }
        if (mTxtInviteesLabel != null) {
            mTxtInviteesLabel.setVisibility(me.getCanViewCollaborators() ? View.VISIBLE : View.GONE);
        }
        if (sharedList != null) {
            sharedList.setVisibility(me.getCanViewCollaborators() ? View.VISIBLE : View.GONE);
        }
        if (mLayoutShareLink != null) {
            mLayoutShareLink.setVisibility(me.getCanGetShareLink() ? View.VISIBLE : View.GONE);
        }
        if (mImgShareLinkArrow != null) {
            mImgShareLinkArrow.setVisibility(me.getCanViewShareLinkSetting() ? View.VISIBLE : View.GONE);
        }
        if (llLinkSetting != null) {
            llLinkSetting.setEnabled(me.getCanViewShareLinkSetting());
        }
        checkLinkVisibility();
    }

    public void setFragmentResultListener() {
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }
        // Passing this fragment as lifecycle owner means results are delivered only while it is
        // started, and registering again for the same key replaces the earlier listener.
        fm.setFragmentResultListener(
                REQUEST_KEY_SHARE_WB, this,
                new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String requestKey, Bundle result) {
                        handleFragmentResult(requestKey, result);
                    }
                });
    }

    private void handleFragmentResult(String requestKey, Bundle result) {
        if (!StringUtil.equals(requestKey, REQUEST_KEY_SHARE_WB)) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        boolean isRemove;
        String userId;
        // Bundle.getInt returns 0 for a missing key, so a result without a request code lands in
        // no case.
        int requestCode = result.getInt(REQUEST_CODE_FOR_RESULT);
        int role;
        switch (requestCode) {
            case REQUEST_CODE_TEMP_USERS_ROLE:
                mTempRole = result.getInt("RESULT_TEMP_USER_ROLE");
                showTempRole(mTempRole);
                break;
            case REQUEST_CODE_SINGLE_USER_LEVEL:
                isRemove = result.getBoolean("RESULT_IS_REMOVE");
                role = result.getInt("RESULT_USER_ROLE");
                userId = result.getString("RESULT_USER_ID");

                handleSingleUserLevelChange(userId, isRemove, role);
                break;
            // Example: a bundle with code 1003, scope 1 and role 2 stores both values and redraws
            // the label, but no new link is requested, so copyLink stays the one from the earlier
            // request.
            case REQUEST_CODE_LINK_ACCESS_AND_PERMISSION:
                copyLinkScope = result.getInt("RESULT_LINK_SCOPE");
                copyLinkRole = result.getInt("RESULT_LINK_ROLE");
                showCopyLinkLevel(copyLinkScope, copyLinkRole);
                break;
        }
    }


    /**
     * Finds the first row whose user id matches; with no match nothing changes, a removal deletes
     * the row, and otherwise the role is set on the adapter's own list item and only that row is
     * rebound.
     */
    private void handleSingleUserLevelChange(String userId, boolean isRemove, int role) {
        if (mShareAdapter == null) {
            return;
        }

        List<ZmWhiteboardShareUserItem> list = mShareAdapter.getData();
        int count = list.size();
        int index = -1;

        for (int i = 0; i < count; i++) {
            if (StringUtil.equals(list.get(i).getUserId(), userId)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        if (isRemove) {
            mShareAdapter.removeAt(index);
        } else {
            list.get(index).setRole(role);
            mShareAdapter.notifyItemChanged(index);
        }
    }

    /**
     * The user's role is passed both inside the CloudWBUser and as a separate argument; the
     * dialog's answer returns as REQUEST_CODE_SINGLE_USER_LEVEL.
     */
    private void showSingleUserLevelDialog(AnnotationProtos.CloudWBUser user, int role) {
        FragmentManager fm = getFragmentManagerByType(1);
        if (fm == null) {
            return;
        }

        ZmWhiteboardPermissionDialog.show(fm, user, role);
    }
}
