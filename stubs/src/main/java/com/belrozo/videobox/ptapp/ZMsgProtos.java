/*
 * Holds chat app previews, drafts, font styles, shortcuts and deep-link targets as plain objects.
 * The preview types are built through chained Builders, OneChatAppShortcuts is changed through
 * toBuilder, and the rest are made directly with public constructors.
 */
package com.belrozo.videobox.ptapp;

/**
 * Stands in for the meeting SDK's chat message protocol messages com.belrozo.videobox.ptapp.ZMsgProtos
 * (generated protobuf code, not served): plain value classes with the fields the app's code sets.
 */
public final class ZMsgProtos {
    private ZMsgProtos() {
    }

    /** One field of a chat app link preview. */
    public static final class ChatAppMessagePreviewField {
        private final String fieldName;
        private final String value;

        public ChatAppMessagePreviewField(String fieldName, String value) {
            this.fieldName = fieldName;
            this.value = value;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getValue() {
            return value;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String fieldName;
            private String value;

            public String getFieldName() {
                return fieldName;
            }

            /**
             * A null value is stored here, while a protobuf builder setter throws
             * NullPointerException on null. The same holds for every setter of these builders.
             */
            public Builder setFieldName(String value) {
                this.fieldName = value;
                return this;
            }

            public String getValue() {
                return value;
            }

            public Builder setValue(String value) {
                this.value = value;
                return this;
            }

            public ChatAppMessagePreviewField build() {
                return new ChatAppMessagePreviewField(fieldName, value);
            }
        }
    }

    /** A chat app link preview. */
    public static final class ChatAppMessagePreview {
        private final String zoomappId;
        private final String previewId;
        private final String title;
        private final String description;
        private final String channelId;
        private final String icon;
        private final java.util.List<ChatAppMessagePreviewField> fields;

        public ChatAppMessagePreview(String zoomappId, String previewId, String title, String description, String channelId, String icon, java.util.List<ChatAppMessagePreviewField> fields) {
            this.zoomappId = zoomappId;
            this.previewId = previewId;
            this.title = title;
            this.description = description;
            this.channelId = channelId;
            this.icon = icon;
            // The fields list is copied and wrapped as unmodifiable, as protobuf's built lists are
            // also immutable. A null list passed here throws NullPointerException when ArrayList
            // copies it.
            this.fields = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(fields));
        }

        public String getZoomappId() {
            return zoomappId;
        }

        public String getPreviewId() {
            return previewId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getIcon() {
            return icon;
        }

        public java.util.List<ChatAppMessagePreviewField> getFieldsList() {
            return fields;
        }

        public int getFieldsCount() {
            return fields.size();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String zoomappId;
            private String previewId;
            private String title;
            private String description;
            private String channelId;
            private String icon;
            private final java.util.List<ChatAppMessagePreviewField> fields = new java.util.ArrayList<>();

            public String getZoomappId() {
                return zoomappId;
            }

            public Builder setZoomappId(String value) {
                this.zoomappId = value;
                return this;
            }

            public String getPreviewId() {
                return previewId;
            }

            public Builder setPreviewId(String value) {
                this.previewId = value;
                return this;
            }

            public String getTitle() {
                return title;
            }

            public Builder setTitle(String value) {
                this.title = value;
                return this;
            }

            public String getDescription() {
                return description;
            }

            public Builder setDescription(String value) {
                this.description = value;
                return this;
            }

            public String getChannelId() {
                return channelId;
            }

            public Builder setChannelId(String value) {
                this.channelId = value;
                return this;
            }

            public String getIcon() {
                return icon;
            }

            public Builder setIcon(String value) {
                this.icon = value;
                return this;
            }

            /**
             * A null element is added as is here, while a protobuf builder throws
             * NullPointerException on a null element, both in addFields and in addAllFields.
             */
            public Builder addFields(ChatAppMessagePreviewField value) {
                fields.add(value);
                return this;
            }

            public Builder addAllFields(Iterable<? extends ChatAppMessagePreviewField> values) {
                for (ChatAppMessagePreviewField value : values) {
                    fields.add(value);
                }
                return this;
            }

            /**
             * This returns the builder's live backing list, so a change made through it alters
             * what build() copies. A protobuf builder hands out an unmodifiable view instead.
             */
            public java.util.List<ChatAppMessagePreviewField> getFieldsList() {
                return fields;
            }

            public ChatAppMessagePreview build() {
                return new ChatAppMessagePreview(zoomappId, previewId, title, description, channelId, icon, fields);
            }
        }
    }

    /** A chat app link preview with its payload, as sent with a message. */
    public static final class ChatAppMessagePreviewV2 {
        private final String payload;
        private final ChatAppMessagePreview previewInCompose;

        public ChatAppMessagePreviewV2(String payload, ChatAppMessagePreview previewInCompose) {
            this.payload = payload;
            this.previewInCompose = previewInCompose;
        }

        public String getPayload() {
            return payload;
        }

        public ChatAppMessagePreview getPreviewInCompose() {
            return previewInCompose;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String payload;
            private ChatAppMessagePreview previewInCompose;

            public String getPayload() {
                return payload;
            }

            public Builder setPayload(String value) {
                this.payload = value;
                return this;
            }

            public ChatAppMessagePreview getPreviewInCompose() {
                return previewInCompose;
            }

            public Builder setPreviewInCompose(ChatAppMessagePreview value) {
                this.previewInCompose = value;
                return this;
            }

            public ChatAppMessagePreviewV2 build() {
                return new ChatAppMessagePreviewV2(payload, previewInCompose);
            }
        }
    }

    /** One styled item of a chat font style: its kind and the file that holds it. */
    public static final class FontStyleItem {
        private final long type;
        private final String filePath;

        public FontStyleItem(long type, String filePath) {
            this.type = type;
            this.filePath = filePath;
        }

        public long getType() {
            return type;
        }

        public String getFilePath() {
            return filePath;
        }
    }

    /** The styled items of a chat text (a draft's offsets). */
    public static final class FontStyle {
        private final java.util.List<FontStyleItem> items;

        public FontStyle(java.util.List<FontStyleItem> items) {
            this.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(items));
        }

        public java.util.List<FontStyleItem> getItemList() {
            return items;
        }

        public int getItemCount() {
            return items.size();
        }
    }

    /** A saved draft of a chat message. */
    public static final class DraftItemInfo {
        private final String draft;
        private final String sessionId;
        private final String threadId;
        private final long threadServerTime;
        private final long lastEditingTime;
        private final long createdTime;
        private final FontStyle offset;

        public DraftItemInfo(String draft, String sessionId, String threadId, long threadServerTime,
                             long lastEditingTime, long createdTime, FontStyle offset) {
            this.draft = draft;
            this.sessionId = sessionId;
            this.threadId = threadId;
            this.threadServerTime = threadServerTime;
            this.lastEditingTime = lastEditingTime;
            this.createdTime = createdTime;
            this.offset = offset;
        }

        /** The draft's text style as JSON (a FontStyleConfig). */
        public String getDraft() {
            return draft;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getThreadId() {
            return threadId;
        }

        public long getThreadServerTime() {
            return threadServerTime;
        }

        public long getLastEditingTime() {
            return lastEditingTime;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        /**
         * Here hasOffset just tests for null, and getOffset returns null when no offset was given.
         * In protobuf, getOffset on an unset field returns the default FontStyle rather than null.
         */
        public boolean hasOffset() {
            return offset != null;
        }

        public FontStyle getOffset() {
            return offset;
        }
    }

    /** The drafts of a chat. */
    public static final class DraftItemInfoList {
        private final java.util.List<DraftItemInfo> drafts;

        public DraftItemInfoList(java.util.List<DraftItemInfo> drafts) {
            this.drafts = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(drafts));
        }

        public java.util.List<DraftItemInfo> getDraftItemList() {
            return drafts;
        }
    }

    /** The shortcuts a chat app offers. */
    public static final class OneChatAppShortcuts {
        private final String robotJid;
        private String robotName;
        private java.util.List<ChatAppShortcut> shortcuts = java.util.Collections.emptyList();

        public OneChatAppShortcuts(String robotJid) {
            this.robotJid = robotJid;
        }

        public OneChatAppShortcuts(String robotJid, String robotName, java.util.List<ChatAppShortcut> shortcuts) {
            this(robotJid);
            this.robotName = robotName;
            this.shortcuts = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(shortcuts));
        }

        public String getRobotJid() {
            return robotJid;
        }

        /**
         * robotName stays null when the one-argument constructor is used, whereas a protobuf
         * string getter gives an empty string for an unset field.
         */
        public String getRobotName() {
            return robotName;
        }

        public java.util.List<ChatAppShortcut> getShortcutsList() {
            return shortcuts;
        }

        /**
         * The copy carries the current robotJid, robotName and shortcuts. Pairing clearShortcuts
         * with addAllShortcuts on it replaces the list, and build() copies it again.
         */
        public Builder toBuilder() {
            Builder builder = new Builder(robotJid, robotName);
            builder.shortcuts.addAll(shortcuts);
            return builder;
        }

        public static final class Builder {
            private final String robotJid;
            private final String robotName;
            private final java.util.List<ChatAppShortcut> shortcuts = new java.util.ArrayList<>();

            Builder(String robotJid, String robotName) {
                this.robotJid = robotJid;
                this.robotName = robotName;
            }

            public Builder clearShortcuts() {
                shortcuts.clear();
                return this;
            }

            public Builder addAllShortcuts(Iterable<? extends ChatAppShortcut> values) {
                for (ChatAppShortcut shortcut : values) {
                    shortcuts.add(shortcut);
                }
                return this;
            }

            public OneChatAppShortcuts build() {
                return new OneChatAppShortcuts(robotJid, robotName, shortcuts);
            }
        }
    }

    /** One shortcut of a chat app: its label and action, and the chats it is turned off in. */
    public static final class ChatAppShortcut {
        private final String label;
        private final String actionId;
        private final boolean isDisableInCMC;
        private final boolean isDisableInACE;

        public ChatAppShortcut(String label, String actionId, boolean isDisableInCMC, boolean isDisableInACE) {
            this.label = label;
            this.actionId = actionId;
            this.isDisableInCMC = isDisableInCMC;
            this.isDisableInACE = isDisableInACE;
        }

        public String getLabel() {
            return label;
        }

        public String getActionId() {
            return actionId;
        }

        public boolean getIsDisableInCMC() {
            return isDisableInCMC;
        }

        public boolean getIsDisableInACE() {
            return isDisableInACE;
        }
    }

    /** A chat app shortcut's parameters. */
    public static final class ShortcutParam {
        private ShortcutParam() {
        }

        /** Where a shortcut acts: on a message or in the compose box. */
        public enum ShortcutActionType {
            ShortcutInMessage,
            ShortcutInCompose
        }
    }

    /** A chat (channel or person) a deep link names. */
    public static final class ChatEntityInfo {
        private final String sessionId;

        public ChatEntityInfo(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionId() {
            return sessionId;
        }
    }

    /** A message of a chat a deep link names. */
    public static final class ChatMessageEntityInfo {
        private final String sessionId;
        private final String messageId;

        public ChatMessageEntityInfo(String sessionId, String messageId) {
            this.sessionId = sessionId;
            this.messageId = messageId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getMessageId() {
            return messageId;
        }
    }
}
