/*
 * Static helpers for the share screens. They map role numbers and link-sharing levels to display
 * strings, and close every share-related dialog in an activity. Unmatched inputs return an empty
 * string instead of throwing.
 */
package com.belrozo.annotate.share;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.annotate.follow.FollowAllUserListFragment;
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsFragment;
import com.belrozo.annotate.more.ZmWhiteboardMoreActionsViewFragment;
import com.belrozo.annotate.more.ZmWhiteboardMoveToTrashConfirmDialog;

import java.util.List;

import us.zoom.videomeetings.R;

public class ZmWhiteboardShareHelper {

  /**
   * Role 0 is labelled owner and role 1 co-owner; any number outside 0 to 4 gives an empty string.
   */
  public static String getUserRoleString(Context context, int role) {
    switch (role) {
      case 0:
        return context.getString(R.string.zm_whiteboard_share_dialog_permission_owner_289013);
      case 2:
        return context.getString(R.string.zm_whiteboard_share_dialog_permission_editor_289013);
      case 3:
        return context.getString(R.string.zm_whiteboard_share_dialog_permission_commenter_289013);
      case 4:
        return context.getString(R.string.zm_whiteboard_share_dialog_permission_viewer_289013);
      case 1:
        return context.getString(R.string.zm_whiteboard_share_dialog_permission_co_owner_289013);
      default:
        break;
    }
    return "";
  }

  /**
   * shareLV1 picks the link audience and shareLv2 the access level (4 view, 3 comment, 2 edit).
   * myEmail is only used as the format argument of the level-1 strings. For example, (0, 3)
   * returns the invited-comment text.
   */
  public static String getShareLinkString(Context context, int shareLV1, int shareLv2, String myEmail) {
    // each level falls through to the broader one below it
    switch (shareLV1) {
      case 0:
        if (shareLv2 == 4) {
          return context.getString(R.string.zm_wb_share_dialog_link_invited_view_289013);
        }
        if (shareLv2 == 3) {
          return context.getString(R.string.zm_wb_share_dialog_link_invited_comment_289013);
        }
        if (shareLv2 == 2) {
          return context.getString(R.string.zm_wb_share_dialog_link_invited_edit_289013);
        }
      // Reached directly for level 1, or from case 0 when shareLv2 matched none of its checks.
      // Every case tests the same three values, so a shareLv2 that fails in case 0 also fails here
      // and in case 2. For example, (0, 1) ends at the final return with an empty string.
      case 1:
        if (shareLv2 == 4) {
          return context.getString(R.string.zm_wb_share_dialog_link_my_org_view_289013, myEmail);
        }
        if (shareLv2 == 3) {
          return context.getString(R.string.zm_wb_share_dialog_link_my_org_comment_289013, myEmail);
        }
        if (shareLv2 == 2) {
          return context.getString(R.string.zm_wb_share_dialog_link_my_org_edit_289013, myEmail);
        }

      case 2:
        if (shareLv2 == 4) {
          return context.getString(R.string.zm_wb_share_dialog_link_anyone_view_289013);
        }
        if (shareLv2 == 3) {
          return context.getString(R.string.zm_wb_share_dialog_link_anyone_comment_289013);
        }
        if (shareLv2 == 2) {
          return context.getString(R.string.zm_wb_share_dialog_link_anyone_edit_289013);
        }
    }

    // Also reached for any shareLV1 outside 0 to 2.
    return "";
  }


  public static void hideAllShareDialog(FragmentActivity activity) {
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    List<Fragment> fragments = fragmentManager.getFragments();
    // getFragments lists only fragments added directly to the activity's support manager, so
    // dialogs hosted in child managers are not found by this loop.
    for (Fragment fragment : fragments) {
      if (fragment instanceof ZmBaseWhiteboardShareDialog) {
        ((ZmBaseWhiteboardShareDialog) fragment).dismiss();
      }
    }
    // These dialogs are not matched by the loop above, so each class is asked to dismiss its own
    // through its static dismissDialog.
    ZmWhiteboardMoreActionsFragment.dismissDialog(activity);
    ZmWhiteboardMoreActionsViewFragment.dismissDialog(activity);
    ZmWhiteboardMoveToTrashConfirmDialog.dismissDialog(activity);
    FollowAllUserListFragment.dismissDialog(activity);
  }
}
