package com.belrozo.videobox.view.sip.sms;

import androidx.annotation.Nullable;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.sip.sms.PBXMessageContact (not served):
 * a party of a phone text-message session as a list shows it: the name shown, and the chat
 * contact behind it when there is one.
 */
public class PBXMessageContact {
    @Nullable
    private final String screenName;
    @Nullable
    private final ZmBuddyMetaInfo item;

    public PBXMessageContact(@Nullable String screenName, @Nullable ZmBuddyMetaInfo item) {
        this.screenName = screenName;
        this.item = item;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    @Nullable
    public ZmBuddyMetaInfo getItem() {
        return item;
    }
}
