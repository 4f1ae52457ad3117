package com.belrozo.videobox.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import us.zoom.proguard.MessengerInstance;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.model.ZmBuddyMetaInfo (not served): the
 * details of a chat contact that screens show (jid and name).
 */
public class ZmBuddyMetaInfo {
    @NonNull
    private final MessengerInstance inst;
    @Nullable
    private String jid;
    @Nullable
    private String screenName;

    public ZmBuddyMetaInfo(@NonNull MessengerInstance inst) {
        this.inst = inst;
    }

    @NonNull
    public static ZmBuddyMetaInfo fromZoomBuddy(@NonNull ZoomBuddy buddy, @NonNull MessengerInstance inst) {
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo(inst);
        info.jid = buddy.getJid();
        info.screenName = buddy.getScreenName();
        return info;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    public void setJid(@Nullable String jid) {
        this.jid = jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(@Nullable String screenName) {
        this.screenName = screenName;
    }

    @NonNull
    public MessengerInstance getMessengerInst() {
        return inst;
    }
}
