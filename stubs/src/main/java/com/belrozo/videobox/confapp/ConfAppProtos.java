/*
 * Every message here is written by toBytes as bare big-endian 4-byte ints in field order, with no
 * field tags or varints, so a Custom3DAvatarID with type 1 and index 2 becomes the 8 bytes 00 00
 * 00 01 00 00 00 02; protobuf's own encoding tags each field and writes ints as varints, so bytes
 * in one form do not, in general, parse in the other.
 */
package com.belrozo.videobox.confapp;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import us.google.protobuf.InvalidProtocolBufferException;

/**
 * Stands in for the meeting SDK's protocol messages com.belrozo.videobox.confapp.ConfAppProtos
 * (generated protobuf code, not served): the 3D avatar messages exchanged with the native avatar
 * engine, with only the fields the app's code sets. toByteArray/mergeFrom use a plain
 * length-checked binary form of those fields, not the protobuf wire format.
 */
public final class ConfAppProtos {
    private ConfAppProtos() {
    }

    private interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    private interface Reader {
        void read(DataInputStream in) throws IOException;
    }

    private static byte[] toBytes(Writer writer) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            writer.write(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /**
     * Bytes left after the last field are an error here, whereas a protobuf parser reads on to the
     * end of the data and keeps fields it does not know as unknown fields.
     */
    private static void fromBytes(byte[] data, String type, Reader reader) throws InvalidProtocolBufferException {
        if (data == null) {
            throw new InvalidProtocolBufferException("null bytes for " + type);
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            reader.read(in);
            if (in.available() != 0) {
                throw new InvalidProtocolBufferException("trailing bytes in " + type);
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
    }

    /** An avatar or element, by engine type and index. */
    public static final class Custom3DAvatarID {
        private final int type;
        private final int index;

        private Custom3DAvatarID(int type, int index) {
            this.type = type;
            this.index = index;
        }

        public int getType() {
            return type;
        }

        public int getIndex() {
            return index;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                out.writeInt(type);
                out.writeInt(index);
            });
        }

        @NonNull
        @Override
        public String toString() {
            // A fixed form is printed here; a generated protobuf message's toString prints
            // protobuf text format instead, and the other toString methods in this file differ in
            // the same way.
            return "Custom3DAvatarID{type=" + type + ", index=" + index + "}";
        }

        public static final class Builder {
            private int type;
            private int index;

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setIndex(int index) {
                this.index = index;
                return this;
            }

            public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
                fromBytes(data, "Custom3DAvatarID", in -> {
                    type = in.readInt();
                    index = in.readInt();
                });
                return this;
            }

            public Custom3DAvatarID build() {
                return new Custom3DAvatarID(type, index);
            }
        }
    }

    /** The elements an avatar is made of, element category to element id. */
    public static final class Custom3DAvatarComponents {
        private final Map<Integer, Custom3DAvatarID> elementMap;

        private Custom3DAvatarComponents(Map<Integer, Custom3DAvatarID> elementMap) {
            this.elementMap = Collections.unmodifiableMap(new TreeMap<>(elementMap));
        }

        public Map<Integer, Custom3DAvatarID> getElementMap() {
            return elementMap;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return toBytes(out -> {
                out.writeInt(elementMap.size());
                for (Map.Entry<Integer, Custom3DAvatarID> entry : elementMap.entrySet()) {
                    out.writeInt(entry.getKey());
                    out.writeInt(entry.getValue().getType());
                    out.writeInt(entry.getValue().getIndex());
                }
            });
        }

        @NonNull
        @Override
        public String toString() {
            return "Custom3DAvatarComponents{elementMap=" + elementMap + "}";
        }

        public static final class Builder {
            private final Map<Integer, Custom3DAvatarID> elementMap = new TreeMap<>();

            public Builder putAllElementMap(Map<Integer, Custom3DAvatarID> values) {
                elementMap.putAll(values);
                return this;
            }

            public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
                fromBytes(data, "Custom3DAvatarComponents", in -> {
                    int count = in.readInt();
                    if (count < 0) {
                        throw new InvalidProtocolBufferException("negative element count");
                    }
                    for (int i = 0; i < count; i++) {
                        int key = in.readInt();
                        elementMap.put(key, new Custom3DAvatarID(in.readInt(), in.readInt()));
                    }
                });
                return this;
            }

            public Custom3DAvatarComponents build() {
                return new Custom3DAvatarComponents(elementMap);
            }
        }
    }

    /** One element (model part) of an avatar. */
    public static final class Custom3DAvatarElement {
        private final Custom3DAvatarID id;

        private Custom3DAvatarElement(Custom3DAvatarID id) {
            this.id = id;
        }

        public Custom3DAvatarID getId() {
            return id;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return id.toByteArray();
        }

        @NonNull
        @Override
        public String toString() {
            return "Custom3DAvatarElement{id=" + id + "}";
        }

        public static final class Builder {
            private Custom3DAvatarID id = new Custom3DAvatarID(0, 0);

            public Builder setId(Custom3DAvatarID id) {
                this.id = id;
                return this;
            }

            public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
                id = Custom3DAvatarID.newBuilder().mergeFrom(data).build();
                return this;
            }

            public Custom3DAvatarElement build() {
                return new Custom3DAvatarElement(id);
            }
        }
    }

    /** Who shares now in a meeting instance. */
    public static final class ActiveShareUserInfo {
        private final int confInstType;
        private final long activeUserID;

        /**
         * Made here by a public constructor with no builder; generated protobuf message classes
         * keep their constructors private and are made through newBuilder(), and the same holds
         * for CmmWaitingRoomSplashData below.
         */
        public ActiveShareUserInfo(int confInstType, long activeUserID) {
            this.confInstType = confInstType;
            this.activeUserID = activeUserID;
        }

        public int getConfInstType() {
            return confInstType;
        }

        public long getActiveUserID() {
            return activeUserID;
        }
    }

    /**
     * The waiting room's splash: its title and video; download status 1 downloading, 2 downloaded
     * (the video is at the path), 3 failed.
     */
    public static final class CmmWaitingRoomSplashData {
        private final String title;
        private final String videoPath;
        private final int videoDownloadStatus;

        public CmmWaitingRoomSplashData(String title, String videoPath, int videoDownloadStatus) {
            this.title = title;
            this.videoPath = videoPath;
            this.videoDownloadStatus = videoDownloadStatus;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public int getVideoDownloadStatus() {
            return videoDownloadStatus;
        }

        @NonNull
        @Override
        public String toString() {
            return "CmmWaitingRoomSplashData{title=" + title + ", videoPath=" + videoPath
                    + ", videoDownloadStatus=" + videoDownloadStatus + "}";
        }
    }

    /** One colour an element can take. */
    public static final class Custom3DAvatarElementColor {
        private final int color;

        private Custom3DAvatarElementColor(int color) {
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return toBytes(out -> out.writeInt(color));
        }

        @NonNull
        @Override
        public String toString() {
            return "Custom3DAvatarElementColor{color=" + color + "}";
        }

        public static final class Builder {
            private int color;

            /**
             * No setColor exists here, so a colour comes only from mergeFrom, while a generated
             * protobuf builder has a setter for each field.
             */
            public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
                fromBytes(data, "Custom3DAvatarElementColor", in -> color = in.readInt());
                return this;
            }

            public Custom3DAvatarElementColor build() {
                return new Custom3DAvatarElementColor(color);
            }
        }
    }

    /** One avatar of the list. */
    public static final class Custom3DAvatarItem {
        private final Custom3DAvatarID id;

        private Custom3DAvatarItem(Custom3DAvatarID id) {
            this.id = id;
        }

        public Custom3DAvatarID getId() {
            return id;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public byte[] toByteArray() {
            return id.toByteArray();
        }

        @NonNull
        @Override
        public String toString() {
            return "Custom3DAvatarItem{id=" + id + "}";
        }

        public static final class Builder {
            private Custom3DAvatarID id = new Custom3DAvatarID(0, 0);

            public Builder setId(Custom3DAvatarID id) {
                this.id = id;
                return this;
            }

            public Builder mergeFrom(byte[] data) throws InvalidProtocolBufferException {
                id = Custom3DAvatarID.newBuilder().mergeFrom(data).build();
                return this;
            }

            public Custom3DAvatarItem build() {
                return new Custom3DAvatarItem(id);
            }
        }
    }
}
