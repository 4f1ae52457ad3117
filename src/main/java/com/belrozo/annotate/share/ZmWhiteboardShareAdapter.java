/*
 * Binds collaborator rows in the whiteboard share list: user name, role label and avatar. convert
 * decides per row whether the permission area is enabled and shows its arrow. Registering
 * llPermission as a child click id lets the owning screen receive taps on that area. Avatars load
 * through ImageLoader with one corner parameter, built lazily from the application context and
 * reused for every row.
 */
package com.belrozo.annotate.share;

import android.content.Context;
import android.widget.ImageView;

import com.belrozo.annotate.AnnoUtil;

import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.BaseViewHolder;
import us.zoom.proguard.ImageLoadParams;
import us.zoom.proguard.ImageLoader;
import us.zoom.videomeetings.R;

public class ZmWhiteboardShareAdapter extends BaseShareAdapter<ZmWhiteboardShareUserItem, BaseViewHolder> {

  private ImageLoadParams.CornerParam mCornerParam;

  public ZmWhiteboardShareAdapter(List<ZmWhiteboardShareUserItem> data) {
    super(R.layout.zm_whiteboard_share_item, data);
    addChildClickViewIds(R.id.llPermission);
    initCornerParam();
  }

  @Override
  public void convert(BaseViewHolder helper, ZmWhiteboardShareUserItem item) {
    if (item == null) {
      return;
    }
    Context context = helper.itemView.getContext();
    if (context == null) {
      return;
    }
    // A row is editable only when the local user may change roles, has a role number at or below
    // the row's, and the row is not role 0. For example, a local role of 2 can edit a row with
    // role 3 but not one with role 1.
    boolean canChangeRole = AnnoUtil.canChangeCollaboratorsRole()
        && AnnoUtil.getCDCUserRole() <= item.getRole()
        && item.getRole() != 0;
    helper
        .setText(R.id.tvUserName, item.getUserName())
        .setText(R.id.tvUserPermission, ZmWhiteboardShareHelper.getUserRoleString(context, item.getRole()))
        .setGone(R.id.ivRightArrow, !canChangeRole)
        .setEnabled(R.id.llPermission, canChangeRole);
    // change avatar display
    ImageView ivAvatar = helper.getView(R.id.ivAvatar);
    // Before layout the view reports a size of 0, so a 24dp square is used instead.
    int avatarWidth = ivAvatar.getWidth() > 0 ? ivAvatar.getWidth() : ActivityUtils.dip2px(context, 24.0F);
    int avatarHeight = ivAvatar.getHeight() > 0 ? ivAvatar.getHeight() : ActivityUtils.dip2px(context, 24.0F);
    // Retried here because the constructor's attempt leaves the field null when the app context
    // was not yet available.
    if (mCornerParam == null) {
      initCornerParam();
    }
    ImageLoader.getInstance().load(
        new ImageLoadParams(ivAvatar, avatarWidth, avatarHeight, R.drawable.zm_ic_whiteboard_share_avatar_default, item.getShowAvatarPath(), item.getUserName(), item.getUserId(), mCornerParam),
        0, true, R.drawable.zm_no_avatar);
    ivAvatar.setContentDescription(item.getUserName());
  }

  /**
   * Builds the shared corner parameter once; later calls return early while it is set.
   */
  private void initCornerParam() {
    if (mCornerParam != null) {
      return;
    }
    Context context = ZmBaseApplication.getAppContext();
    if (context == null) {
      return;
    }
    ImageLoadParams.CornerParam cornerParam = new ImageLoadParams.CornerParam(
        0.32F,
        context.getResources().getColor(R.color.zm_v1_white),
        true,
        0);
    mCornerParam = cornerParam;
  }
}
