/*
 * Binds one share-list row per user item: name, role label in parentheses, avatar, and a follow
 * button whose text and colors come from the item's capability. Only tvFollow is registered for
 * child clicks, so the hosting view handles follow actions through that callback. The constructor
 * flag decides how the follow button and permission label are treated.
 */
package com.belrozo.annotate.share.dcs;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.belrozo.annotate.ZDCUtil;
import com.belrozo.annotate.share.ZmWhiteboardShareHelper;
import com.belrozo.annotate.share.ZmWhiteboardShareUserItem;

import java.util.List;

import us.zoom.proguard.BaseShareAdapter;
import us.zoom.proguard.ShareViewHolder;
import us.zoom.videomeetings.R;

public class ZmWhiteboardShareDCSAdapter
        extends BaseShareAdapter<ZmWhiteboardShareUserItem, ShareViewHolder> {

    private final boolean showCapablityAndPermission;

    public ZmWhiteboardShareDCSAdapter(@Nullable List<ZmWhiteboardShareUserItem> items,boolean showCapablityAndPermission) {
        super(R.layout.zm_whiteboard_share_dcs_item, items);
        addChildClickViewIds(R.id.tvFollow);
        this.showCapablityAndPermission = showCapablityAndPermission;
    }

    @Override
    public void convert(ShareViewHolder holder, ZmWhiteboardShareUserItem item) {
        if (item == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        if (context == null) {
            return;
        }
        // The role label is wrapped by the format, so a role string "Editor" becomes "(Editor)".
        holder.a(R.id.tvUserName, item.getUserName())
                .a(R.id.tvUserPermission, String.format("(%s)", ZmWhiteboardShareHelper.getUserRoleString(context, item.getRole())));

        ImageView imageView = (ImageView) holder.a(R.id.ivAvatar);

        // getDimension returns pixels as a float, and the int cast truncates it, e.g. 40.5 becomes
        // 40.
        int avatarSize = (int) context.getResources().getDimension(R.dimen.zm_whiteboard_share_item_avatar_size);
        ZDCUtil.loadAvatar(imageView, item, avatarSize);
        imageView.setContentDescription(item.getUserName());

        // Capabilities 0 and 1 share the same follow text; values outside 0, 1, 2 and 4 set no
        // text here, so the row keeps whatever the view last held.
        switch (item.getCapablity()) {
            case 0:
                holder.a(R.id.tvFollow, context.getString(R.string.zm_wb_follow_mode_follw_383781));
                break;
            case 2:
                holder.a(R.id.tvFollow, context.getString(R.string.zm_wb_follow_mode_following_you_383781));
                break;
            case 4:
                holder.a(R.id.tvFollow, context.getString(R.string.zm_wb_follow_mode_invita_all_to_follw_383781));
                break;
            case 1:
                holder.a(R.id.tvFollow, context.getString(R.string.zm_wb_follow_mode_follw_383781));
                break;
        }

        // Any nonzero capability gets the blue text color and the button background; 0 gets the
        // disabled color and 0 as its background argument.
        if (item.getCapablity() != 0) {
            holder.d(R.id.tvFollow, context.getResources().getColor(R.color.zm_v2_btn_blue_text_color))
                    .b(R.id.tvFollow, R.drawable.zm_v2_bg_medium_text_btn_light);
        } else {
            holder.d(R.id.tvFollow, context.getResources().getColor(R.color.zm_text_disable))
                    .a(R.id.tvFollow, 0);
        }

        // tvFollow and tvUserPermission both receive the negated flag, and divider receives
        // whether this row sits at adapter position 0.
        holder.c(R.id.tvFollow, !showCapablityAndPermission)
                .c(R.id.tvUserPermission, !showCapablityAndPermission)
                .d(R.id.divider, holder.getBindingAdapterPosition() == 0);

    }

}
