package measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Helper of the measurement parcel stand-ins: writes fields in the SafeParcelable layout of
 * play-services-basement (SafeParcelWriter): an object header, then per field an int header
 * (size in the high half, field id in the low half; 0xFFFF and a separate size int for
 * variable-length values). A null value writes nothing, so the reader keeps its default.
 */
final class ParcelFields {

    private static final int OBJECT_HEADER = 20293;

    private ParcelFields() {
    }

    static int beginObject(Parcel parcel) {
        return beginVariable(parcel, OBJECT_HEADER);
    }

    static void endObject(Parcel parcel, int start) {
        endVariable(parcel, start);
    }

    private static int beginVariable(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endVariable(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * Unlike SafeParcelWriter, whose writers take a writeNull flag and can write an empty field
     * header for a null value, this writer and the other null-checking writers in this stub have
     * no such flag and always skip a null value.
     */
    static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeString(value);
        endVariable(parcel, start);
    }

    static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeStringList(value);
        endVariable(parcel, start);
    }

    static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        parcel.writeBundle(value);
        endVariable(parcel, start);
    }

    static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginVariable(parcel, id);
        value.writeToParcel(parcel, flags);
        endVariable(parcel, start);
    }

    static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    static void writeBoolean(Parcel parcel, int id, boolean value) {
        writeInt(parcel, id, value ? 1 : 0);
    }

    static void writeBoolean(Parcel parcel, int id, Boolean value) {
        if (value == null) {
            return;
        }
        writeBoolean(parcel, id, value.booleanValue());
    }

    static void writeLong(Parcel parcel, int id, long value) {
        parcel.writeInt((8 << 16) | id);
        parcel.writeLong(value);
    }

    static void writeLong(Parcel parcel, int id, Long value) {
        if (value == null) {
            return;
        }
        writeLong(parcel, id, value.longValue());
    }

    static void writeDouble(Parcel parcel, int id, Double value) {
        if (value == null) {
            return;
        }
        parcel.writeInt((8 << 16) | id);
        parcel.writeDouble(value.doubleValue());
    }
}
