package us.google.protobuf;

import java.io.IOException;

/**
 * Stands in for the meeting SDK's relocated copy of protobuf's InvalidProtocolBufferException
 * (us.google.protobuf, not served): bytes that do not parse as the message they were read into.
 */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException(Throwable cause) {
        super(cause);
    }
}
