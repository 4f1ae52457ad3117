/*
 * Unlike protobuf-generated messages, whose string getters give an empty string for an unset field
 * and whose setters reject null, these classes keep null as given. A string field that is never
 * set, or is set to null, reads back as null, so callers written against real protobuf objects may
 * meet a null here where they expect "".
 */
package com.belrozo.videobox.ptapp;

/**
 * Stands in for the meeting SDK's chat protocol messages com.belrozo.videobox.ptapp.IMProtos
 * (generated protobuf code, not served): plain value classes with the fields the app's code reads
 * or sets, built through newBuilder() where the code builds them.
 */
public final class IMProtos {
    private IMProtos() {
    }

    /** How long chats are kept: years, months and days. */
    public static final class LocalStorageTimeInterval {
        private final int year;
        private final int month;
        private final int day;

        public LocalStorageTimeInterval(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int year = 0;
            private int month = 0;
            private int day = 0;

            public int getYear() {
                return year;
            }

            public Builder setYear(int value) {
                this.year = value;
                return this;
            }

            public int getMonth() {
                return month;
            }

            public Builder setMonth(int value) {
                this.month = value;
                return this;
            }

            public int getDay() {
                return day;
            }

            public Builder setDay(int value) {
                this.day = value;
                return this;
            }

            public LocalStorageTimeInterval build() {
                return new LocalStorageTimeInterval(year, month, day);
            }
        }
    }

    /** A file search request. */
    public static final class FileSearchFilter {
        private final String keyWord;
        private final String searchAfter;
        private final int pageSize;
        private final int type;
        private final int resourceType;
        private final int sortType;
        private final int fileType;
        private final long startTime;
        private final long endTime;
        private final String parentId;
        private final boolean onlyP2P;
        private final String sessionId;
        private final String senderJid;
        private final String sendbyId;
        private final boolean isStarred;
        private final String eventId;
        private final String eventSessionId;
        private final java.util.List<Integer> channelType;

        public FileSearchFilter(String keyWord, String searchAfter, int pageSize, int type, int resourceType, int sortType, int fileType, long startTime, long endTime, String parentId, boolean onlyP2P, String sessionId, String senderJid, String sendbyId, boolean isStarred, String eventId, String eventSessionId, java.util.List<Integer> channelType) {
            this.keyWord = keyWord;
            this.searchAfter = searchAfter;
            this.pageSize = pageSize;
            this.type = type;
            this.resourceType = resourceType;
            this.sortType = sortType;
            this.fileType = fileType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.parentId = parentId;
            this.onlyP2P = onlyP2P;
            this.sessionId = sessionId;
            this.senderJid = senderJid;
            this.sendbyId = sendbyId;
            this.isStarred = isStarred;
            this.eventId = eventId;
            this.eventSessionId = eventSessionId;
            this.channelType = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(channelType));
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getSearchAfter() {
            return searchAfter;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getType() {
            return type;
        }

        public int getResourceType() {
            return resourceType;
        }

        public int getSortType() {
            return sortType;
        }

        public int getFileType() {
            return fileType;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean getOnlyP2P() {
            return onlyP2P;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getSenderJid() {
            return senderJid;
        }

        public String getSendbyId() {
            return sendbyId;
        }

        public boolean getIsStarred() {
            return isStarred;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventSessionId() {
            return eventSessionId;
        }

        public java.util.List<Integer> getChannelTypeList() {
            return channelType;
        }

        public int getChannelTypeCount() {
            return channelType.size();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String keyWord;
            private String searchAfter;
            private int pageSize = 0;
            private int type = 0;
            private int resourceType = 0;
            private int sortType = 0;
            private int fileType = 0;
            private long startTime = 0L;
            private long endTime = 0L;
            private String parentId;
            private boolean onlyP2P = false;
            private String sessionId;
            private String senderJid;
            private String sendbyId;
            private boolean isStarred = false;
            private String eventId;
            private String eventSessionId;
            private final java.util.List<Integer> channelType = new java.util.ArrayList<>();

            public String getKeyWord() {
                return keyWord;
            }

            /**
             * These FileSearchFilter.Builder setters return void, unlike protobuf builder setters,
             * which return the builder. Calls on this builder can't be chained, except through
             * addChannelType and addAllChannelType, which do return it.
             */
            public void setKeyWord(String value) {
                this.keyWord = value;
            }

            public String getSearchAfter() {
                return searchAfter;
            }

            public void setSearchAfter(String value) {
                this.searchAfter = value;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int value) {
                this.pageSize = value;
            }

            public int getType() {
                return type;
            }

            public void setType(int value) {
                this.type = value;
            }

            public int getResourceType() {
                return resourceType;
            }

            public void setResourceType(int value) {
                this.resourceType = value;
            }

            public int getSortType() {
                return sortType;
            }

            public void setSortType(int value) {
                this.sortType = value;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int value) {
                this.fileType = value;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long value) {
                this.startTime = value;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long value) {
                this.endTime = value;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String value) {
                this.parentId = value;
            }

            public boolean getOnlyP2P() {
                return onlyP2P;
            }

            public void setOnlyP2P(boolean value) {
                this.onlyP2P = value;
            }

            public String getSessionId() {
                return sessionId;
            }

            public void setSessionId(String value) {
                this.sessionId = value;
            }

            public String getSenderJid() {
                return senderJid;
            }

            public void setSenderJid(String value) {
                this.senderJid = value;
            }

            public String getSendbyId() {
                return sendbyId;
            }

            public void setSendbyId(String value) {
                this.sendbyId = value;
            }

            public boolean getIsStarred() {
                return isStarred;
            }

            public void setIsStarred(boolean value) {
                this.isStarred = value;
            }

            public String getEventId() {
                return eventId;
            }

            public void setEventId(String value) {
                this.eventId = value;
            }

            public String getEventSessionId() {
                return eventSessionId;
            }

            public void setEventSessionId(String value) {
                this.eventSessionId = value;
            }

            public Builder addChannelType(Integer value) {
                channelType.add(value);
                return this;
            }

            public Builder addAllChannelType(Iterable<? extends Integer> values) {
                for (Integer value : values) {
                    channelType.add(value);
                }
                return this;
            }

            /**
             * This returns the builder's own mutable list, unlike protobuf builders, whose list
             * getters give an unmodifiable view. Anything added through it is copied into the
             * message by build().
             */
            public java.util.List<Integer> getChannelTypeList() {
                return channelType;
            }

            public FileSearchFilter build() {
                return new FileSearchFilter(keyWord, searchAfter, pageSize, type, resourceType, sortType, fileType, startTime, endTime, parentId, onlyP2P, sessionId, senderJid, sendbyId, isStarred, eventId, eventSessionId, channelType);
            }
        }
    }

    /** One file or folder found by a file search. */
    public static final class FileFilterSearchResult {
        private final String fileId;
        private final String folderId;
        private final String folderName;

        public FileFilterSearchResult(String fileId, String folderId, String folderName) {
            this.fileId = fileId;
            this.folderId = folderId;
            this.folderName = folderName;
        }

        public String getFileId() {
            return fileId;
        }

        public String getFolderId() {
            return folderId;
        }

        public String getFolderName() {
            return folderName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String fileId;
            private String folderId;
            private String folderName;

            public String getFileId() {
                return fileId;
            }

            public Builder setFileId(String value) {
                this.fileId = value;
                return this;
            }

            public String getFolderId() {
                return folderId;
            }

            public Builder setFolderId(String value) {
                this.folderId = value;
                return this;
            }

            public String getFolderName() {
                return folderName;
            }

            public Builder setFolderName(String value) {
                this.folderName = value;
                return this;
            }

            public FileFilterSearchResult build() {
                return new FileFilterSearchResult(fileId, folderId, folderName);
            }
        }
    }

    /** One page of file search results; searchAfter is the cursor of the next page (blank at the end). */
    public static final class FileFilterSearchResults {
        private final long totalSize;
        private final String searchAfter;
        private final java.util.List<FileFilterSearchResult> searchResult;

        public FileFilterSearchResults(long totalSize, String searchAfter, java.util.List<FileFilterSearchResult> searchResult) {
            this.totalSize = totalSize;
            this.searchAfter = searchAfter;
            this.searchResult = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(searchResult));
        }

        public long getTotalSize() {
            return totalSize;
        }

        public String getSearchAfter() {
            return searchAfter;
        }

        public java.util.List<FileFilterSearchResult> getSearchResultList() {
            return searchResult;
        }

        public int getSearchResultCount() {
            return searchResult.size();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private long totalSize = 0L;
            private String searchAfter;
            private final java.util.List<FileFilterSearchResult> searchResult = new java.util.ArrayList<>();

            public long getTotalSize() {
                return totalSize;
            }

            public Builder setTotalSize(long value) {
                this.totalSize = value;
                return this;
            }

            public String getSearchAfter() {
                return searchAfter;
            }

            public Builder setSearchAfter(String value) {
                this.searchAfter = value;
                return this;
            }

            public Builder addSearchResult(FileFilterSearchResult value) {
                searchResult.add(value);
                return this;
            }

            public Builder addAllSearchResult(Iterable<? extends FileFilterSearchResult> values) {
                for (FileFilterSearchResult value : values) {
                    searchResult.add(value);
                }
                return this;
            }

            /**
             * Like getChannelTypeList above, this returns the live list, and build() copies
             * whatever was added through it.
             */
            public java.util.List<FileFilterSearchResult> getSearchResultList() {
                return searchResult;
            }

            public FileFilterSearchResults build() {
                return new FileFilterSearchResults(totalSize, searchAfter, searchResult);
            }
        }
    }

    /** A change to a file or folder of a third-party file storage (nodetype 1 file, 2 folder). */
    public static final class FileEventInfoRsp {
        private final int action;
        private final int nodetype;
        private final String sessionId;
        private final String fileId;
        private final String name;
        private final String parentId;
        private final String originalParentId;

        public FileEventInfoRsp(int action, int nodetype, String sessionId, String fileId, String name, String parentId, String originalParentId) {
            this.action = action;
            this.nodetype = nodetype;
            this.sessionId = sessionId;
            this.fileId = fileId;
            this.name = name;
            this.parentId = parentId;
            this.originalParentId = originalParentId;
        }

        public int getAction() {
            return action;
        }

        public int getNodetype() {
            return nodetype;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getFileId() {
            return fileId;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public String getOriginalParentId() {
            return originalParentId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int action = 0;
            private int nodetype = 0;
            private String sessionId;
            private String fileId;
            private String name;
            private String parentId;
            private String originalParentId;

            public int getAction() {
                return action;
            }

            public Builder setAction(int value) {
                this.action = value;
                return this;
            }

            public int getNodetype() {
                return nodetype;
            }

            public Builder setNodetype(int value) {
                this.nodetype = value;
                return this;
            }

            public String getSessionId() {
                return sessionId;
            }

            public Builder setSessionId(String value) {
                this.sessionId = value;
                return this;
            }

            public String getFileId() {
                return fileId;
            }

            public Builder setFileId(String value) {
                this.fileId = value;
                return this;
            }

            public String getName() {
                return name;
            }

            public Builder setName(String value) {
                this.name = value;
                return this;
            }

            public String getParentId() {
                return parentId;
            }

            public Builder setParentId(String value) {
                this.parentId = value;
                return this;
            }

            public String getOriginalParentId() {
                return originalParentId;
            }

            public Builder setOriginalParentId(String value) {
                this.originalParentId = value;
                return this;
            }

            public FileEventInfoRsp build() {
                return new FileEventInfoRsp(action, nodetype, sessionId, fileId, name, parentId, originalParentId);
            }
        }
    }

    /** Names of a group chat's members, for a title. */
    public static final class MucNameList {
        private final java.util.List<String> members;

        public MucNameList(java.util.List<String> members) {
            this.members = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(members));
        }

        public java.util.List<String> getMembersList() {
            return members;
        }

        public int getMembersCount() {
            return members.size();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final java.util.List<String> members = new java.util.ArrayList<>();

            public Builder addMembers(String value) {
                members.add(value);
                return this;
            }

            public Builder addAllMembers(Iterable<? extends String> values) {
                for (String value : values) {
                    members.add(value);
                }
                return this;
            }

            /**
             * This is the builder's live list too, so additions made through it reach the
             * MucNameList built from it.
             */
            public java.util.List<String> getMembersList() {
                return members;
            }

            public MucNameList build() {
                return new MucNameList(members);
            }
        }
    }

    /** A reminder set on a chat message. */
    public static final class ReminderInfo {
        private final String session;
        private final String msgId;
        private final long svrTime;
        private final long timeout;

        public ReminderInfo(String session, String msgId, long svrTime, long timeout) {
            this.session = session;
            this.msgId = msgId;
            this.svrTime = svrTime;
            this.timeout = timeout;
        }

        public String getSession() {
            return session;
        }

        public String getMsgId() {
            return msgId;
        }

        public long getSvrTime() {
            return svrTime;
        }

        public long getTimeout() {
            return timeout;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String session;
            private String msgId;
            private long svrTime = 0L;
            private long timeout = 0L;

            public String getSession() {
                return session;
            }

            public Builder setSession(String value) {
                this.session = value;
                return this;
            }

            public String getMsgId() {
                return msgId;
            }

            public Builder setMsgId(String value) {
                this.msgId = value;
                return this;
            }

            public long getSvrTime() {
                return svrTime;
            }

            public Builder setSvrTime(long value) {
                this.svrTime = value;
                return this;
            }

            public long getTimeout() {
                return timeout;
            }

            public Builder setTimeout(long value) {
                this.timeout = value;
                return this;
            }

            public ReminderInfo build() {
                return new ReminderInfo(session, msgId, svrTime, timeout);
            }
        }
    }

    /** A contact as a chat event names it: id and display name. */
    public static final class BuddyUserInfo {
        private final String jid;
        private final String displayName;

        public BuddyUserInfo(String jid, String displayName) {
            this.jid = jid;
            this.displayName = displayName;
        }

        public String getJid() {
            return jid;
        }

        public String getDisplayName() {
            return displayName;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String jid;
            private String displayName;

            public Builder setJid(String value) {
                this.jid = value;
                return this;
            }

            public Builder setDisplayName(String value) {
                this.displayName = value;
                return this;
            }

            public BuddyUserInfo build() {
                return new BuddyUserInfo(jid, displayName);
            }
        }
    }

    /** A group event: a request to join a chat, with its message, its owner and its times. */
    public static final class GroupCallBackInfo {
        private final String groupID;
        private final String msgID;
        private final BuddyUserInfo actionOwner;
        private final long tm;
        private final long tmServerside;
        private final long prevMsgtime;

        public GroupCallBackInfo(String groupID, String msgID, BuddyUserInfo actionOwner, long tm, long tmServerside, long prevMsgtime) {
            this.groupID = groupID;
            this.msgID = msgID;
            this.actionOwner = actionOwner;
            this.tm = tm;
            this.tmServerside = tmServerside;
            this.prevMsgtime = prevMsgtime;
        }

        public String getGroupID() {
            return groupID;
        }

        public String getMsgID() {
            return msgID;
        }

        /**
         * This gives null when no owner was set, whereas a protobuf getter for a message field
         * gives that message's default instance and never null.
         */
        public BuddyUserInfo getActionOwner() {
            return actionOwner;
        }

        public long getTm() {
            return tm;
        }

        public long getTmServerside() {
            return tmServerside;
        }

        public long getPrevMsgtime() {
            return prevMsgtime;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String groupID;
            private String msgID;
            private BuddyUserInfo actionOwner;
            private long tm;
            private long tmServerside;
            private long prevMsgtime;

            public Builder setGroupID(String value) {
                this.groupID = value;
                return this;
            }

            public Builder setMsgID(String value) {
                this.msgID = value;
                return this;
            }

            public Builder setActionOwner(BuddyUserInfo value) {
                this.actionOwner = value;
                return this;
            }

            public Builder setTm(long value) {
                this.tm = value;
                return this;
            }

            public Builder setTmServerside(long value) {
                this.tmServerside = value;
                return this;
            }

            public Builder setPrevMsgtime(long value) {
                this.prevMsgtime = value;
                return this;
            }

            public GroupCallBackInfo build() {
                return new GroupCallBackInfo(groupID, msgID, actionOwner, tm, tmServerside, prevMsgtime);
            }
        }
    }

    /** The answer to a thread data request, named by the request's id. */
    public static final class ThreadDataResult {
        /**
         * ThreadDataResult has neither a builder nor newBuilder(), unlike every protobuf message,
         * so the constructor is the only way to make one.
         */
        private final String xmsReqId;
        private final String threadId;

        public ThreadDataResult(String xmsReqId, String threadId) {
            this.xmsReqId = xmsReqId;
            this.threadId = threadId;
        }

        public String getXmsReqId() {
            return xmsReqId;
        }

        public String getThreadId() {
            return threadId;
        }
    }

    /** One entry of the user's compose-box shortcuts: its id, whether it is hidden, whether it is built in. */
    public static final class CustomizedComposeShortcutItem {
        private final String shortcutId;
        private final boolean isHide;
        private final boolean isInternal;

        public CustomizedComposeShortcutItem(String shortcutId, boolean isHide, boolean isInternal) {
            this.shortcutId = shortcutId;
            this.isHide = isHide;
            this.isInternal = isInternal;
        }

        public String getShortcutId() {
            return shortcutId;
        }

        public boolean getIsHide() {
            return isHide;
        }

        public boolean getIsInternal() {
            return isInternal;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String shortcutId;
            private boolean isHide;
            private boolean isInternal;

            public Builder setShortcutId(String value) {
                this.shortcutId = value;
                return this;
            }

            public Builder setIsHide(boolean value) {
                this.isHide = value;
                return this;
            }

            public Builder setIsInternal(boolean value) {
                this.isInternal = value;
                return this;
            }

            public CustomizedComposeShortcutItem build() {
                return new CustomizedComposeShortcutItem(shortcutId, isHide, isInternal);
            }
        }
    }

    /** The user's compose-box shortcuts, in their order. */
    public static final class ChatAppsCustomizedComposeShortcuts {
        private final java.util.List<CustomizedComposeShortcutItem> items;

        public ChatAppsCustomizedComposeShortcuts(java.util.List<CustomizedComposeShortcutItem> items) {
            this.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<>(items));
        }

        public java.util.List<CustomizedComposeShortcutItem> getCustomizedComposeShortcutsList() {
            return items;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private final java.util.List<CustomizedComposeShortcutItem> items = new java.util.ArrayList<>();

            public Builder addAllCustomizedComposeShortcuts(Iterable<? extends CustomizedComposeShortcutItem> values) {
                for (CustomizedComposeShortcutItem item : values) {
                    items.add(item);
                }
                return this;
            }

            public ChatAppsCustomizedComposeShortcuts build() {
                return new ChatAppsCustomizedComposeShortcuts(items);
            }
        }
    }

    /** A group chat's properties: name, description, classification, and whether it is a group chat (MUC) rather than a channel. */
    public static final class GroupProperty {
        private final String name;
        private final String desc;
        private final String classificationID;
        private final boolean isMuc;

        public GroupProperty(String name, String desc, String classificationID, boolean isMuc) {
            this.name = name;
            this.desc = desc;
            this.classificationID = classificationID;
            this.isMuc = isMuc;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getClassificationID() {
            return classificationID;
        }

        public boolean getIsMuc() {
            return isMuc;
        }

        /**
         * GroupProperty has toBuilder() but no static newBuilder(), which every protobuf message
         * has. A GroupProperty.Builder is got from an existing instance or from new Builder().
         */
        public Builder toBuilder() {
            return new Builder().setName(name).setDesc(desc).setClassificationID(classificationID).setIsMuc(isMuc);
        }

        public static final class Builder {
            private String name;
            private String desc;
            private String classificationID;
            private boolean isMuc;

            public Builder setName(String value) {
                this.name = value;
                return this;
            }

            public Builder setDesc(String value) {
                this.desc = value;
                return this;
            }

            public Builder setClassificationID(String value) {
                this.classificationID = value;
                return this;
            }

            public Builder setIsMuc(boolean value) {
                this.isMuc = value;
                return this;
            }

            public GroupProperty build() {
                return new GroupProperty(name, desc, classificationID, isMuc);
            }
        }
    }

    /** A GIF of a GIF message: its big picture and its downloaded file. */
    public static final class GiphyMsgInfo {
        /**
         * GiphyMsgInfo has no builder either and is made only through this class's constructor.
         */
        private final String bigPicPath;
        private final String localPath;

        public GiphyMsgInfo(String bigPicPath, String localPath) {
            this.bigPicPath = bigPicPath;
            this.localPath = localPath;
        }

        public String getBigPicPath() {
            return bigPicPath;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    /** A meeting scheduled from a chat message. */
    public static final class ScheduleMeetingInfo {
        private final long number;
        private final String topic;
        private long startTime;
        private long endTime;

        public ScheduleMeetingInfo(long number, String topic) {
            this.number = number;
            this.topic = topic;
        }

        /** A meeting with its start and end (milliseconds; both 0 for a recurring meeting with no fixed time). */
        public ScheduleMeetingInfo(long number, String topic, long startTime, long endTime) {
            this(number, topic);
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getNumber() {
            return number;
        }

        public String getTopic() {
            return topic;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private long number = 0L;
            private String topic;

            public long getNumber() {
                return number;
            }

            public Builder setNumber(long value) {
                this.number = value;
                return this;
            }

            public String getTopic() {
                return topic;
            }

            public Builder setTopic(String value) {
                this.topic = value;
                return this;
            }

            /**
             * build() passes only number and topic, so a message built here always has startTime
             * and endTime 0, as this builder has no setter for them. A protobuf builder carries
             * every field of its message; to give a meeting its times, use the four-argument
             * constructor.
             */
            public ScheduleMeetingInfo build() {
                return new ScheduleMeetingInfo(number, topic);
            }
        }
    }
}
