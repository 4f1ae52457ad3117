/*
 * Lets the local user change one whiteboard collaborator's role or remove that collaborator.
 * show() stores the collaborator as protobuf bytes, along with its current role, in the fragment
 * arguments. onViewCreated checks the current role's row, hides rows the local user may not use,
 * and subscribes to two asynchronous responses. A row click sends a request through the annotation
 * instance and shows a loading overlay. The matching response hides the overlay; on a result of 0
 * it posts a fragment result to the manager from getFragmentManagerByType(1) and dismisses.
 * getUser re-parses the arguments on every call rather than caching the user.
 */
package com.belrozo.annotate.share;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.annotate.AnnoUtil;
import com.belrozo.annotate.ZmAnnotationInstance;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.annotate.protos.AnnotationProtos.CloudWBUser;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr;
import com.belrozo.annotate.viewmodel.ZmAnnoLiveDataType;
import com.belrozo.annotate.viewmodel.ZmAnnoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import us.google.protobuf.InvalidProtocolBufferException;
import us.zoom.proguard.BaseDialogFragment;
import us.zoom.proguard.CloudDocViewModelProvider;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.ToastUtils;
import us.zoom.videomeetings.R;

public class ZmWhiteboardPermissionDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {

  public static final String       TAG_NAME          = ZmWhiteboardPermissionDialog.class.getName();
  public static final String       RESULT_USER_ID    = "RESULT_USER_ID";
  public static final String       RESULT_USER_ROLE  = "RESULT_USER_ROLE";
  public static final String       RESULT_IS_REMOVE  = "RESULT_IS_REMOVE";
  private static final String      INTENT_USER       = "INTENT_USER";
  private static final String      INTENT_USER_ROLE  = "INTENT_USER_ROLE";
  private ZmAnnoViewModel          mViewModel;
  /**
   * Holds the observers registered in initViewModel; onDestroyView releases them through
   * unInitLiveDatas, so responses stop reaching this dialog once its view is gone.
   */
  private final ZmAnnoLiveDataMgr  mLiveDataImpl     = new ZmAnnoLiveDataMgr();
  private LinearLayout             mLayoutOwner;
  private LinearLayout             mLayoutEditor;
  private LinearLayout             mLayoutRemove;
  private FrameLayout              mLayoutLoading;

  /**
   * Check marks for the four role rows; showUserLevel keeps at most one of them visible.
   */
  private View                     ivOwnerCheck;
  private View                     ivEditorCheck;
  private View                     ivCommentorCheck;
  private View                     ivViewerCheck;

  /**
   * Rebuilds the collaborator from the bytes stored by show(). Yields null when there are no
   * arguments or the bytes fail to parse, and every caller returns early on null.
   */
  private CloudWBUser getUser() {
    try {
      if (getArguments() != null) {
        return CloudWBUser.parseFrom(getArguments().getByteArray(INTENT_USER));
      }
    } catch (InvalidProtocolBufferException e) {
      LogUtils.error("getUser");
    }
    return null;
  }

  private void initViewModel() {
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    // The view model is obtained from the activity, not scoped to this dialog.
    mViewModel = CloudDocViewModelProvider.getViewModel(activity);

    HashMap<ZmAnnoLiveDataType, Observer> dataImplHashMap = new HashMap<>();
    dataImplHashMap.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseUserRemove,
        new Observer<Integer>() {
          @Override
          public void onChanged(Integer successCount) {
            if (successCount == null) {
              return;
            }
            onResponseRemoveUser(successCount.intValue());
          }
        });

    dataImplHashMap.put(ZmAnnoLiveDataType.AnnoNewOnAsyncResponseChangeDASUserRole,
        new Observer<Pair<Integer, List<CloudWBUser>>>() {
          @Override
          public void onChanged(Pair<Integer, List<CloudWBUser>> userSuccessCount) {
            if (userSuccessCount == null) {
              return;
            }
            // The pair carries a result code first and the affected users second. The handler runs
            // once per returned user with that user's role, which becomes the checked row and the
            // reported result.
            int successCount = userSuccessCount.first.intValue();
            List<CloudWBUser> shareUsers = userSuccessCount.second;
            if (shareUsers != null) {
              for (CloudWBUser shareUser : shareUsers) {
                onResponseChangeUserRole(successCount, shareUser.getRole());
              }
            }
          }
        });
    // The activity is passed as lifecycle owner and outlives this dialog, which is why
    // onDestroyView tears the observers down explicitly.
    mLiveDataImpl.addObservers(activity, activity, mViewModel, true, dataImplHashMap);
  }


  /**
   * A result of 0 means the change went through: the returned role is checked, reported to the
   * caller, and the dialog closes. A result of 1 shows an error toast and keeps the dialog open;
   * any other value only hides the loading overlay. Responses arriving while the activity is
   * finishing or destroyed are ignored.
   */
  private void onResponseChangeUserRole(int removeUserCount, int role) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    showLoading(false);
    if (removeUserCount == 0) {
      showUserLevel(role);
      setResultLevelData(role);
      dismiss();
    } else if (removeUserCount == 1) {
      ToastUtils.show(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
    }
  }

  /**
   * Same result handling as onResponseChangeUserRole, except that success reports a removal
   * instead of a role.
   */
  private void onResponseRemoveUser(int removeUserCount) {
    Activity activity = getActivity();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    showLoading(false);
    if (removeUserCount == 0) {
      setResultRemoveData();
      dismiss();
    } else if (removeUserCount == 1) {
      ToastUtils.show(R.string.zm_wb_share_error_msg_289013, Toast.LENGTH_LONG);
    }
  }

  /**
   * Returns null without showing anything when shouldShow declines this tag.
   */
  public static ZmWhiteboardPermissionDialog show(FragmentManager fragmentManager,
      CloudWBUser collaborator, int role) {
    if (BaseDialogFragment.shouldShow(fragmentManager, TAG_NAME, null)) {
      final Bundle args = new Bundle();
      ZmWhiteboardPermissionDialog dialog = new ZmWhiteboardPermissionDialog();
      args.putInt(INTENT_USER_ROLE, role);
      // The collaborator is stored as protobuf bytes so it fits in the Bundle; getUser parses it
      // back.
      args.putByteArray(INTENT_USER, collaborator.toByteArray());
      dialog.setArguments(args);
      // showNow attaches the fragment synchronously, so the returned dialog is already added.
      dialog.showNow(fragmentManager, TAG_NAME);
      return dialog;
    }
    return null;
  }


  @Override
  public int getLayoutResId() {
    return R.layout.zm_whiteboard_share_permission_dialog;
  }

  @Override
  public void initView(@NonNull View contentView) {
    // The null check means a layout may omit any of these rows without failing.
    int[] ids = new int[]{
        R.id.llOwner, R.id.llEditor, R.id.llCommentor, R.id.llViewer,
        R.id.btnClose, R.id.llRemove
    };
    for (int id : ids) {
      View v = contentView.findViewById(id);
      if (v != null) {
        v.setOnClickListener(this);
      }
    }
    ivOwnerCheck = contentView.findViewById(R.id.ivOwnerCheck);
    ivEditorCheck = contentView.findViewById(R.id.ivEditorCheck);
    ivCommentorCheck = contentView.findViewById(R.id.ivCommentorCheck);
    ivViewerCheck = contentView.findViewById(R.id.ivViewerCheck);
    mLayoutOwner = contentView.findViewById(R.id.llOwner);
    mLayoutEditor = contentView.findViewById(R.id.llEditor);
    mLayoutRemove = contentView.findViewById(R.id.llRemove);
    mLayoutLoading = contentView.findViewById(R.id.flLoading);
  }

  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }

    int id = v.getId();
    if (id == R.id.btnClose) {
      dismiss();
    } else if (id == R.id.llRemove) {
      requestRemoveUser();
    } else if (id == R.id.llOwner) {
      // Rows map to role numbers 1 to 4, the same numbers showUserLevel checks; getUserRoleString
      // labels 1 as co-owner, not owner.
      requestChangeUserRole(1);
    } else if (id == R.id.llEditor) {
      requestChangeUserRole(2);
    } else if (id == R.id.llCommentor) {
      requestChangeUserRole(3);
    } else if (id == R.id.llViewer) {
      requestChangeUserRole(4);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mLiveDataImpl.unInitLiveDatas();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    if (getArguments() != null) {
      // getInt falls back to 0 when the role is absent, and showUserLevel has no case for 0, so no
      // row is checked.
      int role = getArguments().getInt(INTENT_USER_ROLE);
      showUserLevel(role);
    }
    if (mLayoutOwner != null) {
      mLayoutOwner.setVisibility(AnnoUtil.canMakeAnotherUserOwner() ? View.VISIBLE : View.GONE);
    }
    if (mLayoutRemove != null) {
      mLayoutRemove.setVisibility(AnnoUtil.canDeleteCollaborators() ? View.VISIBLE : View.GONE);
    }
    if (mLayoutEditor != null) {
      // The editor row is hidden when the local user's role number is above 2. For example, a
      // local role of 3 hides it, while a role of 2 keeps it.
      mLayoutEditor.setVisibility(AnnoUtil.getCDCUserRole() > 2 ? View.GONE : View.VISIBLE);
    }
    // Subscribing after initView has run means the response handlers find the check marks and
    // loading overlay already bound.
    initViewModel();
  }

  private void setResultRemoveData() {
    FragmentManager fragmentManager = getFragmentManagerByType(1);
    if (fragmentManager == null) {
      return;
    }
    if (getArguments() == null) {
      return;
    }
    CloudWBUser user = getUser();
    if (user == null) {
      return;
    }
    final Bundle resultBundle = new Bundle();
    // Both result methods post under the same key and request code. RESULT_IS_REMOVE tells the
    // listener which kind it received, and RESULT_USER_ROLE is only set when that flag is false.
    resultBundle.putInt("REQUEST_CODE_FOR_RESULT", 1002);
    resultBundle.putBoolean(RESULT_IS_REMOVE, true);
    resultBundle.putString(RESULT_USER_ID, user.getId());
    fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", resultBundle);
  }

  private void setResultLevelData(int userLevel) {
    FragmentManager fragmentManager = getFragmentManagerByType(1);
    if (fragmentManager == null) {
      return;
    }
    if (getArguments() == null) {
      return;
    }
    CloudWBUser user = getUser();
    if (user == null) {
      return;
    }
    final Bundle resultBundle = new Bundle();
    resultBundle.putInt("REQUEST_CODE_FOR_RESULT", 1002);
    resultBundle.putInt(RESULT_USER_ROLE, userLevel);
    resultBundle.putBoolean(RESULT_IS_REMOVE, false);
    resultBundle.putString(RESULT_USER_ID, user.getId());
    fragmentManager.setFragmentResult("REQUEST_KEY_SHARE_WB", resultBundle);
  }

  /**
   * Clears every check first, then shows the one matching role 1 to 4; any other value leaves all
   * of them hidden.
   */
  private void showUserLevel(int role) {
    View[] aPermissionView = new View[]{
        ivOwnerCheck, ivEditorCheck, ivCommentorCheck, ivViewerCheck
    };
    for (View per : aPermissionView) {
      if (per != null) {
        per.setVisibility(View.GONE);
      }
    }
    switch (role) {
      case 1:
        if (ivOwnerCheck != null) {
          ivOwnerCheck.setVisibility(View.VISIBLE);
        }
        break;
      case 2:
        if (ivEditorCheck != null) {
          ivEditorCheck.setVisibility(View.VISIBLE);
        }
        break;
      case 3:
        if (ivCommentorCheck != null) {
          ivCommentorCheck.setVisibility(View.VISIBLE);
        }
        break;
      case 4:
        if (ivViewerCheck != null) {
          ivViewerCheck.setVisibility(View.VISIBLE);
        }
        break;
      default:
        break;
    }
  }

  private void requestChangeUserRole(int role) {
    if (getArguments() == null) {
      return;
    }
    CloudWBUser user = getUser();
    if (user == null) {
      return;
    }
    ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
    if (instance == null) {
      return;
    }
    List<CloudWBUser> listUsers = new ArrayList<>();
    // The request carries a copy of the user with the new role; the proto kept in the arguments
    // still holds the old role.
    listUsers.add(user.toBuilder().setRole(role).build());
    instance.getAnnoUIControllerMgr().asyncRequestChangingDASUserRole(listUsers);
    // The overlay shown here is hidden again only by onResponseChangeUserRole or
    // onResponseRemoveUser.
    showLoading(true);
  }

  private void requestRemoveUser() {
    if (getArguments() == null) {
      return;
    }
    CloudWBUser user = getUser();
    if (user == null) {
      return;
    }
    ZmAnnotationInstance instance = ZmAnnotationMgr.getInstance();
    if (instance == null) {
      return;
    }

    List<CloudWBUser> listUsers = new ArrayList<>();
    listUsers.add(user);
    // Removal sends the user unchanged, and onResponseRemoveUser handles the answer.
    instance.getAnnoUIControllerMgr().asyncRequestDASUserRemove(listUsers);
    showLoading(true);
  }

  private void showLoading(boolean isShow) {
    if (mLayoutLoading != null) {
      mLayoutLoading.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
  }
}
