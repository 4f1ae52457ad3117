package com.belrozo.videobox.view.mm;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.mm.MessageTemplateData (not served):
 * here only its nested types for bot template messages, which need a messenger to appear.
 */
public class MessageTemplateData {

    /** One chosen item of a template's select control. */
    public static class SelectItem {
        @Nullable
        public final String text;
        @Nullable
        public final String value;

        public SelectItem(@Nullable String text, @Nullable String value) {
            this.text = text;
            this.value = value;
        }
    }

    /** An action a template message asks the screen to take. */
    public static class ActionEvent {
        @Nullable
        public final String sessionId;
        @Nullable
        public final String messageId;
        @Nullable
        public final String action;

        public ActionEvent(@Nullable String sessionId, @Nullable String messageId, @Nullable String action) {
            this.sessionId = sessionId;
            this.messageId = messageId;
            this.action = action;
        }
    }
}
