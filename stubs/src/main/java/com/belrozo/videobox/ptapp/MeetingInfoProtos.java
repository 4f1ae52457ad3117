package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for the meeting SDK's meeting protocol messages com.belrozo.videobox.ptapp.MeetingInfoProtos
 * (generated protobuf code, not served): plain value classes with the fields the SDK's UI code reads.
 */
public final class MeetingInfoProtos {
    private MeetingInfoProtos() {
    }

    /** A meeting running on another of the user's devices that can be transferred to this one. */
    public static final class TransferMeetingInfo {
        private final long meetingNumber;
        @NonNull
        private final String topic;

        public TransferMeetingInfo(long meetingNumber, @NonNull String topic) {
            this.meetingNumber = meetingNumber;
            this.topic = topic;
        }

        public long getMeetingNumber() {
            return meetingNumber;
        }

        @NonNull
        public String getTopic() {
            return topic;
        }

        @NonNull
        @Override
        public String toString() {
            return "TransferMeetingInfo{" + meetingNumber + ", " + topic + "}";
        }
    }

    /** The list of transferable meetings. */
    public static final class arrTransferMeeting {
        private final List<TransferMeetingInfo> infos;

        public arrTransferMeeting(@NonNull List<TransferMeetingInfo> infos) {
            this.infos = Collections.unmodifiableList(new ArrayList<>(infos));
        }

        @NonNull
        public List<TransferMeetingInfo> getTransferMeetingInfoList() {
            return infos;
        }
    }
}
