package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the user-property parcel of play-services-measurement (an older
 * measurement.internal.zzkw; the served class of that name is something else). r = version,
 * s = name, t = timestamp, u = long value, v = string value, w = origin, x = double value (a float
 * value is kept as a double); e() = whichever value is set.
 */
public final class zzkw implements Parcelable {


    public final int r;

    public final String s;

    public final long t;

    public final Long u;

    public final String v;

    public final String w;

    public final Double x;

    public zzkw(int version, String name, long timestamp, Long longValue, Float floatValue,
            String stringValue, String origin, Double doubleValue) {
        this.r = version;
        this.s = name;
        this.t = timestamp;
        this.u = longValue;
        this.v = stringValue;
        this.w = origin;
        if (doubleValue != null) {
            this.x = doubleValue;
        } else {
            this.x = floatValue != null ? Double.valueOf(floatValue.doubleValue()) : null;
        }
    }

    public Object e() {
        if (u != null) {
            return u;
        }
        if (x != null) {
            return x;
        }
        return v;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelFields.beginObject(parcel);
        ParcelFields.writeInt(parcel, 1, r);
        ParcelFields.writeString(parcel, 2, s);
        ParcelFields.writeLong(parcel, 3, t);
        ParcelFields.writeLong(parcel, 4, u);
        ParcelFields.writeString(parcel, 6, v);
        ParcelFields.writeString(parcel, 7, w);
        ParcelFields.writeDouble(parcel, 8, x);
        ParcelFields.endObject(parcel, start);
    }
}
