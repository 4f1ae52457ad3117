package com.belrozo.videobox.view.mm.message.messageHeader;

import androidx.annotation.StringRes;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.view.mm.message.messageHeader.BuddyDecorationEnums (not served): the label
 * shown beside a sender's name. Without a chat directory no sender carries one.
 */
public enum BuddyDecorationEnums {
    NONE(0, 0);

    @StringRes
    public final int tallyLabelRes;
    @StringRes
    public final int contentDesRes;

    BuddyDecorationEnums(int tallyLabelRes, int contentDesRes) {
        this.tallyLabelRes = tallyLabelRes;
        this.contentDesRes = contentDesRes;
    }

    public int getTallyLabelRes() {
        return tallyLabelRes;
    }

    public int getContentDesRes() {
        return contentDesRes;
    }
}
