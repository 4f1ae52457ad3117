/*
 * Shows a PBX message contact as an address-book row: the shared address-book item layout is
 * inflated with the IM messenger instance, and setContactItem fills in the screen name and avatar
 * while hiding the description and status lines.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.view.sip.sms.PBXMessageContact;

import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.IMMessengerHolder;
import us.zoom.videomeetings.R;

public class IMAddrPBXContactView extends AddrBookItemView {

    public IMAddrPBXContactView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.zm_im_addrbook_item, IMMessengerHolder.getInstance());
    }

    public IMAddrPBXContactView(Context context) {
        super(context, R.layout.zm_im_addrbook_item, IMMessengerHolder.getInstance());
    }

    public void setContactItem(PBXMessageContact contact) {
        this.descriptionView.setVisibility(View.GONE);
        this.statusView.setVisibility(View.GONE);

        this.screenNameView.setText(contact.getScreenName());

        ZmBuddyMetaInfo buddyItem = contact.getItem();
        // Without buddy metadata on the contact, a fixed no-avatar drawable is shown instead of an
        // avatar built from buddy details.
        if (buddyItem != null) {
            avatarView.show(BuddyAvatarHelper.getAvatarParams(buddyItem));
        } else {
            avatarView.show(new AvatarView.Params(0, true).setResource(R.drawable.zm_no_avatar, null));
        }
    }
}
