package com.belrozo.videobox.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

import us.zoom.proguard.MessengerInstance;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.model.ZmBuddyMetaInfo (not served): the
 * details of a chat contact that screens show (jid and name).
 */
public class ZmBuddyMetaInfo implements java.io.Serializable {
    @NonNull
    private final transient MessengerInstance inst;
    @Nullable
    private String jid;
    @Nullable
    private String screenName;
    @Nullable
    private String phoneNumber;

    public ZmBuddyMetaInfo(@NonNull MessengerInstance inst) {
        this.inst = inst;
    }

    @NonNull
    public static ZmBuddyMetaInfo fromZoomBuddy(@NonNull ZoomBuddy buddy, @NonNull MessengerInstance inst) {
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo(inst);
        info.jid = buddy.getJid();
        info.screenName = buddy.getScreenName();
        info.phoneNumber = buddy.getPhoneNumber();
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

    /** A room system (a meeting room's device) rather than a person. */
    public boolean isZoomRoomContact() {
        return false;
    }

    /** A contact of another organisation. */
    public boolean isExternalUser() {
        return false;
    }

    /** What else is known of the contact: a phone number makes them callable. */
    @Nullable
    public BuddyExtendInfo getBuddyExtendInfo() {
        return phoneNumber == null ? null : new BuddyExtendInfo(phoneNumber);
    }

    /** The contact's details beyond the name. */
    public static class BuddyExtendInfo {
        @NonNull
        private final String phoneNumber;

        public BuddyExtendInfo(@NonNull String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @NonNull
        public String getPhoneNumber() {
            return phoneNumber;
        }

        public boolean canMakePhoneCall() {
            return !phoneNumber.isEmpty();
        }
    }
}
