package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's phone protocol messages com.belrozo.videobox.ptapp.PhoneProtos
 * (generated protobuf code, not served): plain value classes with the fields the code reads.
 */
public final class PhoneProtos {
    private PhoneProtos() {
    }

    /** A party of a phone text-message session: their chat id (empty when not a contact) and number. */
    public static final class PBXMessageContact {
        @Nullable
        private final String jid;
        @Nullable
        private final String phoneNumber;

        public PBXMessageContact(@Nullable String jid, @Nullable String phoneNumber) {
            this.jid = jid;
            this.phoneNumber = phoneNumber;
        }

        @Nullable
        public String getJid() {
            return jid;
        }

        @Nullable
        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
}
