/*
 * Renders a PBX SMS session as an address-book row, reusing the shared item layout with the IM
 * messenger instance. setSessionInfo shows the session name and picks an avatar from the
 * participant list. Several contacts get a group icon, and a single contact gets a looked-up buddy
 * avatar. An empty list or a failed lookup gets a blank avatar.
 */
package com.belrozo.videobox.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.PhoneProtos;

import java.io.Serializable;
import java.util.List;

import us.zoom.module.api.IMainService;
import us.zoom.proguard.BuddyAvatarHelper;
import us.zoom.proguard.BuddyLookup;
import us.zoom.proguard.CollectionsUtil;
import us.zoom.proguard.IMMessengerHolder;
import us.zoom.proguard.ServiceLocator;
import us.zoom.proguard.StringUtil;
import us.zoom.videomeetings.R;

public class IMAddrPBXSessionView extends AddrBookItemView {

    public IMAddrPBXSessionView(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.zm_im_addrbook_item, IMMessengerHolder.getInstance());
    }

    public IMAddrPBXSessionView(Context context) {
        super(context, R.layout.zm_im_addrbook_item, IMMessengerHolder.getInstance());
    }

    public void setSessionInfo(String chatSession, List<PhoneProtos.PBXMessageContact> contacts) {
        this.descriptionView.setVisibility(View.GONE);
        this.statusView.setVisibility(View.GONE);

        this.screenNameView.setText(chatSession);

        ZmBuddyMetaInfo buddyItem = null;
        boolean isGroup = false;
        if (!CollectionsUtil.isEmpty(contacts)) {
            // More than one contact means a group chat, so no buddy lookup is done.
            if (contacts.size() > 1) {
                isGroup = true;
            } else {
                PhoneProtos.PBXMessageContact contact = contacts.get(0);
                // With no Zoom messenger the method stops here, leaving the name set but the
                // avatar untouched.
                if (IMMessengerHolder.getInstance().getZoomMessenger() == null) {
                    return;
                }
                String jid = contact.getJid();
                // A contact without a JID is resolved by phone number through the main service's
                // cached search; the returned bundle must carry a ZmBuddyMetaInfo under that
                // class's name to be used.
                if (StringUtil.isEmptyOrNull(jid)) {
                    IMainService iMainService = ServiceLocator.getInstance().getService(IMainService.class);
                    if (iMainService != null) {
                        Bundle bundle = iMainService.ZMPhoneSearchHelper_getBuddyByNumberWithCache(contact.getPhoneNumber());
                        Serializable bs = bundle.getSerializable(ZmBuddyMetaInfo.class.getName());
                        if (bs instanceof ZmBuddyMetaInfo) {
                            buddyItem = (ZmBuddyMetaInfo)bs;
                        }

                    }
                } else {
                    buddyItem = BuddyLookup.getBuddyByJid(jid);
                }
            }
        }

        // Order matters: the group icon wins, then a found buddy, and anything else falls back to
        // the no-avatar drawable.
        if (isGroup) {
            avatarView.show(new AvatarView.Params(0, true).setResource(R.drawable.zm_ic_avatar_group, null));
        } else if (buddyItem != null) {
            avatarView.show(BuddyAvatarHelper.getAvatarParams(buddyItem));
        } else {
            avatarView.show(new AvatarView.Params(0, true).setResource(R.drawable.zm_no_avatar, null));
        }
    }
}
