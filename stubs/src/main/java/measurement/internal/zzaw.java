package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the event parcel of play-services-measurement (an older
 * measurement.internal.zzaw; the served class of that name is something else). r = name,
 * s = parameters, t = origin, u = timestamp in milliseconds.
 */
public final class zzaw implements Parcelable {


    public final String r;

    public final zzau s;

    public final String t;

    public final long u;

    public zzaw(String name, zzau params, String origin, long timestamp) {
        this.r = name;
        this.s = params;
        this.t = origin;
        this.u = timestamp;
    }

    @Override
    public String toString() {
        return "origin=" + t + ",name=" + r + ",params=" + s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelFields.beginObject(parcel);
        ParcelFields.writeString(parcel, 2, r);
        ParcelFields.writeParcelable(parcel, 3, s, flags);
        ParcelFields.writeString(parcel, 4, t);
        ParcelFields.writeLong(parcel, 5, u);
        ParcelFields.endObject(parcel, start);
    }
}
