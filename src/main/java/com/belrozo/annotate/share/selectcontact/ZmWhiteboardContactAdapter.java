/*
 * Binds a list of contact entries to rows of the collaborator item layout. Each row shows the
 * entry's display name, and the shared image loader is asked for an avatar sized to the image
 * view. Every row uses one corner setting built from the application context. The showAvatar flag
 * decides whether a stored avatar path is looked up or an empty path is sent, which leaves the
 * loader only the name, the id and the default drawable.
 */
package com.belrozo.annotate.share.selectcontact;

import android.content.Context;
import android.widget.ImageView;

import com.belrozo.annotate.ZmAnnotateGlobalInst;

import java.util.List;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.AvatarLoadParams;
import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.BaseViewHolder;
import us.zoom.proguard.ActivityUtils;
import us.zoom.proguard.ImageLoader;
import us.zoom.videomeetings.R;

public class ZmWhiteboardContactAdapter extends BaseShareAdapter<ZmWhiteboardContactUser, BaseViewHolder> {
    /**
     * Off by default. The setter does not notify the adapter, so set it before the rows bind.
     */
    private boolean showAvatar = false;
    private AvatarLoadParams.CornerParam mCornerParam;

    public ZmWhiteboardContactAdapter(List<ZmWhiteboardContactUser> data) {
        super(R.layout.zm_whiteboard_collaborator_item, data);
        initCornerParam();
    }

    @Override
    public void convert(BaseViewHolder helper, ZmWhiteboardContactUser item) {
        if (item == null) {
            return;
        }
        Context context = helper.itemView.getContext();
        if (context == null) {
            return;
        }
        helper.setText(R.id.tvUserName, item.getDisplayName());

        ImageView ivAvatar = (ImageView) helper.getView(R.id.ivAvatar);
        // Before layout the view reports a size of 0, so a 24 dp fallback is used; on a screen
        // with density 2.0 that is 48 px per side.
        int width = ivAvatar.getWidth() > 0 ? ivAvatar.getWidth() : ActivityUtils.dpToPx(context, 24.0f);
        int height = ivAvatar.getHeight() > 0 ? ivAvatar.getHeight() : ActivityUtils.dpToPx(context, 24.0f);
        // The corner setting stays null if no application context was available at construction,
        // so each bind tries again.
        if (mCornerParam == null) {
            initCornerParam();
        }
        String avatarPath = "";
        if (showAvatar) {
            avatarPath = ZmAnnotateGlobalInst.getInstance().getAvatarPath(item.getId());
        }
        ImageLoader.getInstance().load(new AvatarLoadParams(
                ivAvatar,
                width,
                height,
                R.drawable.zm_ic_whiteboard_share_avatar_default,
                avatarPath,
                item.getDisplayName(),
                item.getId(),
                mCornerParam), 0, true, R.drawable.zm_no_avatar);

        ivAvatar.setContentDescription(item.getDisplayName());
    }

    private void initCornerParam() {
        if (mCornerParam != null) {
            return;
        }
        Context context = ZmBaseApplication.a();
        if (context == null) {
            return;
        }
        mCornerParam = new AvatarLoadParams.CornerParam(0.32f, context.getResources().getColor(R.color.zm_v1_white), true, 0);
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }
}
