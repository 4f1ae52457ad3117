package com.belrozo.videobox.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.model.ScheduleMeetingBean (not served): a
 * meeting to schedule or scheduled from chat; toString() is its readable summary.
 */
public class ScheduleMeetingBean {
    private final long meetingNumber;
    @Nullable
    private final String topic;

    public ScheduleMeetingBean(@Nullable IMProtos.ScheduleMeetingInfo info) {
        this.meetingNumber = info == null ? 0L : info.getNumber();
        this.topic = info == null ? null : info.getTopic();
    }

    public long getMeetingNumber() {
        return meetingNumber;
    }

    @Nullable
    public String getTopic() {
        return topic;
    }

    @NonNull
    @Override
    public String toString() {
        String number = meetingNumber == 0L ? "" : String.valueOf(meetingNumber);
        if (topic == null || topic.isEmpty()) {
            return number;
        }
        return number.isEmpty() ? topic : topic + "\n" + number;
    }
}
