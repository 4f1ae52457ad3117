/*
 * Holds file storage requests and answers as plain objects. Each message has its own Builder whose
 * chained setters fill fields, and build() passes the builder's current values straight to the
 * public constructor.
 */
package com.belrozo.videobox.ptapp;

/**
 * Stands in for the meeting SDK's app protocol messages com.belrozo.videobox.ptapp.PTAppProtos
 * (generated protobuf code, not served): plain value classes with the fields the app's code reads
 * or sets.
 */
public final class PTAppProtos {
    private PTAppProtos() {
    }

    /** The common part of a file storage answer: the request it answers and its result code (0 ok). */
    public static final class FileStorageBaseResult {
        private final String reqId;
        private final long retCode;
        private final String errorMessage;
        private final String oauthLink;

        /**
         * Generated protobuf messages have no public constructor, and their string getters give an
         * empty string when a field is unset. This stub stores whatever it is given, so an unset
         * string field reads as null.
         */
        public FileStorageBaseResult(String reqId, long retCode, String errorMessage, String oauthLink) {
            this.reqId = reqId;
            this.retCode = retCode;
            this.errorMessage = errorMessage;
            this.oauthLink = oauthLink;
        }

        public String getReqId() {
            return reqId;
        }

        public long getRetCode() {
            return retCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getOauthLink() {
            return oauthLink;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String reqId;
            private long retCode = 0L;
            private String errorMessage;
            private String oauthLink;

            public String getReqId() {
                return reqId;
            }

            public Builder setReqId(String value) {
                // A null value is stored here, while a protobuf builder setter throws
                // NullPointerException on null. The same difference holds for every setter in this
                // file.
                this.reqId = value;
                return this;
            }

            public long getRetCode() {
                return retCode;
            }

            public Builder setRetCode(long value) {
                this.retCode = value;
                return this;
            }

            public String getErrorMessage() {
                return errorMessage;
            }

            public Builder setErrorMessage(String value) {
                this.errorMessage = value;
                return this;
            }

            public String getOauthLink() {
                return oauthLink;
            }

            public Builder setOauthLink(String value) {
                this.oauthLink = value;
                return this;
            }

            public FileStorageBaseResult build() {
                return new FileStorageBaseResult(reqId, retCode, errorMessage, oauthLink);
            }
        }
    }

    /** Which file storages the account supports. */
    public static final class FileStorageSupportedTypeResult {
        private final FileStorageBaseResult baseResult;

        public FileStorageSupportedTypeResult(FileStorageBaseResult baseResult) {
            this.baseResult = baseResult;
        }

        /**
         * An unset baseResult reads as null in this stub, whereas a protobuf getter for a message
         * field returns the field's default instance.
         */
        public FileStorageBaseResult getBaseResult() {
            return baseResult;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private FileStorageBaseResult baseResult;

            public FileStorageBaseResult getBaseResult() {
                return baseResult;
            }

            public Builder setBaseResult(FileStorageBaseResult value) {
                this.baseResult = value;
                return this;
            }

            public FileStorageSupportedTypeResult build() {
                return new FileStorageSupportedTypeResult(baseResult);
            }
        }
    }

    /** The root folder of a chat's file storage. */
    public static final class FileStorageRootNodeInfo {
        private final String rootNodeId;

        public FileStorageRootNodeInfo(String rootNodeId) {
            this.rootNodeId = rootNodeId;
        }

        public String getRootNodeId() {
            return rootNodeId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String rootNodeId;

            public String getRootNodeId() {
                return rootNodeId;
            }

            public Builder setRootNodeId(String value) {
                this.rootNodeId = value;
                return this;
            }

            public FileStorageRootNodeInfo build() {
                return new FileStorageRootNodeInfo(rootNodeId);
            }
        }
    }

    /** The answer to a root folder request. */
    public static final class FileStorageGetRootNodeInfoResult {
        private final FileStorageBaseResult baseResult;
        private final String sessionId;
        private final FileStorageRootNodeInfo rootNodeInfo;

        public FileStorageGetRootNodeInfoResult(FileStorageBaseResult baseResult, String sessionId, FileStorageRootNodeInfo rootNodeInfo) {
            this.baseResult = baseResult;
            this.sessionId = sessionId;
            this.rootNodeInfo = rootNodeInfo;
        }

        public FileStorageBaseResult getBaseResult() {
            return baseResult;
        }

        public String getSessionId() {
            return sessionId;
        }

        public FileStorageRootNodeInfo getRootNodeInfo() {
            return rootNodeInfo;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private FileStorageBaseResult baseResult;
            private String sessionId;
            private FileStorageRootNodeInfo rootNodeInfo;

            public FileStorageBaseResult getBaseResult() {
                return baseResult;
            }

            public Builder setBaseResult(FileStorageBaseResult value) {
                this.baseResult = value;
                return this;
            }

            public String getSessionId() {
                return sessionId;
            }

            public Builder setSessionId(String value) {
                this.sessionId = value;
                return this;
            }

            public FileStorageRootNodeInfo getRootNodeInfo() {
                return rootNodeInfo;
            }

            public Builder setRootNodeInfo(FileStorageRootNodeInfo value) {
                this.rootNodeInfo = value;
                return this;
            }

            public FileStorageGetRootNodeInfoResult build() {
                return new FileStorageGetRootNodeInfoResult(baseResult, sessionId, rootNodeInfo);
            }
        }
    }

    /** A request to delete a file from a chat's file storage. */
    public static final class FileStorageDeleteFileParam {
        private final String imChannelId;
        private final String nodeId;

        public FileStorageDeleteFileParam(String imChannelId, String nodeId) {
            this.imChannelId = imChannelId;
            this.nodeId = nodeId;
        }

        public String getImChannelId() {
            return imChannelId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String imChannelId;
            private String nodeId;

            public String getImChannelId() {
                return imChannelId;
            }

            public Builder setImChannelId(String value) {
                this.imChannelId = value;
                return this;
            }

            public String getNodeId() {
                return nodeId;
            }

            public Builder setNodeId(String value) {
                this.nodeId = value;
                return this;
            }

            public FileStorageDeleteFileParam build() {
                return new FileStorageDeleteFileParam(imChannelId, nodeId);
            }
        }
    }

    /** A request for the sharing details of a file. */
    public static final class FileStorageGetShareInfoParam {
        private final String sourceImChannelId;
        private final String nodeId;
        private final String targetImChannelId;

        public FileStorageGetShareInfoParam(String sourceImChannelId, String nodeId, String targetImChannelId) {
            this.sourceImChannelId = sourceImChannelId;
            this.nodeId = nodeId;
            this.targetImChannelId = targetImChannelId;
        }

        public String getSourceImChannelId() {
            return sourceImChannelId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getTargetImChannelId() {
            return targetImChannelId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String sourceImChannelId;
            private String nodeId;
            private String targetImChannelId;

            public String getSourceImChannelId() {
                return sourceImChannelId;
            }

            public Builder setSourceImChannelId(String value) {
                this.sourceImChannelId = value;
                return this;
            }

            public String getNodeId() {
                return nodeId;
            }

            public Builder setNodeId(String value) {
                this.nodeId = value;
                return this;
            }

            public String getTargetImChannelId() {
                return targetImChannelId;
            }

            public Builder setTargetImChannelId(String value) {
                this.targetImChannelId = value;
                return this;
            }

            public FileStorageGetShareInfoParam build() {
                return new FileStorageGetShareInfoParam(sourceImChannelId, nodeId, targetImChannelId);
            }
        }
    }

    /** The answer to a share-info request. */
    public static final class FileStorageGetShareInfoResult {
        private final FileStorageBaseResult baseResult;

        public FileStorageGetShareInfoResult(FileStorageBaseResult baseResult) {
            this.baseResult = baseResult;
        }

        public FileStorageBaseResult getBaseResult() {
            return baseResult;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private FileStorageBaseResult baseResult;

            public FileStorageBaseResult getBaseResult() {
                return baseResult;
            }

            public Builder setBaseResult(FileStorageBaseResult value) {
                this.baseResult = value;
                return this;
            }

            public FileStorageGetShareInfoResult build() {
                return new FileStorageGetShareInfoResult(baseResult);
            }
        }
    }

    /** Whether the user authenticated with the file storage. */
    public static final class FileStorageAuthResult {
        private final boolean result;

        public FileStorageAuthResult(boolean result) {
            this.result = result;
        }

        /**
         * Same as protobuf: an unset boolean reads false, because the builder starts result at
         * false.
         */
        public boolean getResult() {
            return result;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private boolean result = false;

            public boolean getResult() {
                return result;
            }

            public Builder setResult(boolean value) {
                this.result = value;
                return this;
            }

            public FileStorageAuthResult build() {
                return new FileStorageAuthResult(result);
            }
        }
    }
}
