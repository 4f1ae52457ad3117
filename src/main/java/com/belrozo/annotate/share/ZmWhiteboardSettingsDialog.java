/*
 * Shows the whiteboard share settings dialog, with three invite rows and a close button. show()
 * passes an empty bundle both to shouldShow and as the fragment arguments. initView makes this
 * dialog the click listener for every row and looks up the three check views. onClick acts only on
 * the close button, which dismisses the dialog.
 */
package com.belrozo.annotate.share;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import us.zoom.proguard.BaseDialogFragment;
import us.zoom.videomeetings.R;

public class ZmWhiteboardSettingsDialog extends ZmBaseWhiteboardShareDialog implements View.OnClickListener {

  public static final java.lang.String TAG_NAME = ZmWhiteboardSettingsDialog.class.getName();
  private View mChkUser;
  private View mChkInternalUser;
  private View mChkExternalUser;

  public static void show(FragmentManager fragmentManager) {
    final Bundle args = new Bundle();
    // Unlike the permission dialog, the same bundle is handed to shouldShow and then reused as the
    // arguments.
    if (BaseDialogFragment.shouldShow(fragmentManager, TAG_NAME, args)) {
      ZmWhiteboardSettingsDialog dialog = new ZmWhiteboardSettingsDialog();
      dialog.setArguments(args);
      dialog.showNow(fragmentManager, TAG_NAME);
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.zm_whiteboard_share_settings_dialog;
  }

  @Override
  public void initView(@NonNull View contentView) {
    // A view without a context gets no listeners, and the check view fields stay null.
    if (contentView.getContext() == null) {
      return;
    }

    int[] ids = new int[]{
        R.id.ll_users, R.id.ll_internal_user, R.id.ll_external_user, R.id.btnClose
    };
    for (int id : ids) {
      View v = contentView.findViewById(id);
      if (v != null) {
        v.setOnClickListener(this);
      }
    }
    // The three fields are bound to the editor, commenter and viewer check views, in that order.
    mChkUser = contentView.findViewById(R.id.chkInviteEditor);
    mChkInternalUser = contentView.findViewById(R.id.chkInviteCommentor);
    mChkExternalUser = contentView.findViewById(R.id.chkInviteViewer);

  }


  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }
    int id = v.getId();
    if (id == R.id.btnClose) {
      dismiss();
    }
  }

  private void initData() {

  }

  private void requestList() {
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    requestList();
    initData();
  }


}
