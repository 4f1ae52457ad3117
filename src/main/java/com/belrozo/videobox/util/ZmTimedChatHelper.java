/*
 * Works out how long chat messages are kept locally for a session and turns that into text for
 * display. getSessionType maps a session id to 0, 1 or 2, and that number selects both the
 * retention interval and the RetentionHintRes entry. getRetentionText always formats the interval.
 * getRetentionHint returns an HTML hint only when retention is short, and null in every other
 * case. Both callers must pass a non-null MessengerInstance, since it is used without a check.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomGroup;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.LogUtils;
import us.zoom.proguard.MessengerInstance;
import us.zoom.proguard.TextBuilder;
import us.zoom.proguard.TextJoiner;
import us.zoom.proguard.TimeFormatUtil;
import us.zoom.videomeetings.R;

public class ZmTimedChatHelper {
    private static final String EMPTY = "";

    /**
     * The constant order must stay MUC, CHANNEL, NOTE, because from selects by position using the
     * session type number.
     */
    public enum RetentionHintRes {
        MUC(R.string.zm_mm_msg_timed_group_chat_463064, R.string.zm_mm_msg_timed_group_chat2_463064),
        CHANNEL(R.string.zm_mm_msg_timed_channel_chat_463064, R.string.zm_mm_msg_timed_channel_chat2_463064),
        NOTE(R.string.zm_mm_msg_timed_notes_chat_463064, R.string.zm_mm_msg_timed_notes_chat2_463064);

        final int hintRes;
        final int hintRes2;

        RetentionHintRes(int hintRes, int hintRes2) {
            this.hintRes = hintRes;
            this.hintRes2 = hintRes2;
        }

        /**
         * Indexes outside 0 to 2 return null instead of throwing.
         */
        public static RetentionHintRes from(int i) {
            RetentionHintRes[] values = values();
            if (i < 0 || i >= values.length) {
                return null;
            }
            return values[i];
        }
    }

    // 0: group chat, 1: channel, 2: chat with oneself; matches RetentionHintRes order
    public static int getSessionType(ZoomMessenger zoomMessenger, String sessionId) {
        // An empty or null id is treated as a group chat.
        if (TextUtils.isEmpty(sessionId)) {
            return 0;
        }
        ZoomBuddy myself = zoomMessenger.getMyself();
        // A session whose id equals the user's own JID is the notes chat with oneself.
        if (myself != null && !TextUtils.isEmpty(sessionId) && TextUtils.equals(sessionId, myself.getJid())) {
            return 2;
        }
        ZoomGroup groupById = zoomMessenger.getGroupById(sessionId);
        // An unknown id and a group that is not a room both fall back to 0.
        return (groupById == null || !groupById.isRoom()) ? 0 : 1;
    }

    /**
     * Returns null when no messenger is available, with no logging, unlike the two text methods.
     */
    public static IMProtos.LocalStorageTimeInterval getRetentionInterval(String sessionId, MessengerInstance messengerInstance) {
        ZoomMessenger zoomMessenger = messengerInstance.getZoomMessenger();
        return zoomMessenger == null ? null : zoomMessenger.getLocalStorageTimeInterval(getSessionType(zoomMessenger, sessionId));
    }

    public static CharSequence getRetentionHint(Context context, String sessionId, MessengerInstance messengerInstance) {
        if (context == null) {
            return null;
        }
        ZoomMessenger zoomMessenger = messengerInstance.getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        int sessionType = getSessionType(zoomMessenger, sessionId);
        IMProtos.LocalStorageTimeInterval localStorageTimeInterval = zoomMessenger.getLocalStorageTimeInterval(sessionType);
        if (localStorageTimeInterval == null) {
            ZMLog.w("", TextJoiner.join("Can not get the retention period for type: ", sessionType));
            return null;
        } else if (localStorageTimeInterval.getYear() <= 0 && localStorageTimeInterval.getMonth() <= 1 && localStorageTimeInterval.getDay() <= 30) {
            RetentionHintRes from = RetentionHintRes.from(sessionType);
            if (from != null) {
                String period = TimeFormatUtil.formatDuration(context, localStorageTimeInterval.getYear(), localStorageTimeInterval.getMonth(), localStorageTimeInterval.getDay());
                // When editIMSettingGetOption returns 1, the first string also takes a
                // change-settings label. Otherwise the second string takes only the period and a
                // learn-more label. Html.fromHtml turns both into styled text.
                return zoomMessenger.editIMSettingGetOption() == 1 ? Html.fromHtml(context.getString(from.hintRes, period, context.getString(R.string.zm_zoom_change_settings), context.getString(R.string.zm_zoom_learn_more))) : Html.fromHtml(context.getString(from.hintRes2, period, context.getString(R.string.zm_zoom_learn_more)));
            }
            // Reached when the session type has no matching RetentionHintRes entry.
            LogUtils.log("", "Missing string resource definition for type: " + sessionType);
            return null;
        } else {
            // Long retention is logged with its year/month/day and returns null, so callers show
            // nothing.
            StringBuilder builder = TextBuilder.of("Retention is long enough and there is no need to show hint for type: ", sessionType, ", retention period:");
            builder.append(localStorageTimeInterval.getYear());
            builder.append("/");
            builder.append(localStorageTimeInterval.getMonth());
            builder.append("/");
            builder.append(localStorageTimeInterval.getDay());
            ZMLog.w("", builder.toString());
            return null;
        }
    }

    /**
     * Unlike getRetentionHint, this applies no short-retention threshold and formats whatever
     * interval is stored.
     */
    public static CharSequence getRetentionText(Context context, String sessionId, MessengerInstance messengerInstance) {
        if (context == null) {
            return null;
        }
        ZoomMessenger zoomMessenger = messengerInstance.getZoomMessenger();
        if (zoomMessenger == null) {
            return null;
        }
        int sessionType = getSessionType(zoomMessenger, sessionId);
        IMProtos.LocalStorageTimeInterval localStorageTimeInterval = zoomMessenger.getLocalStorageTimeInterval(sessionType);
        if (localStorageTimeInterval == null) {
            ZMLog.w("", TextJoiner.join("Can not get the retention period for type: ", sessionType));
            return null;
        }
        return TimeFormatUtil.formatDuration(context, localStorageTimeInterval.getYear(), localStorageTimeInterval.getMonth(), localStorageTimeInterval.getDay());
    }
}
