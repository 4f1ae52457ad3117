package measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the event-parameters parcel of play-services-measurement (an older
 * measurement.internal.zzau; the served 22.1.0 class of that name is something else, so this one
 * lives in package measurement.internal). r = the parameters, e() = a copy of them.
 */
public final class zzau implements Parcelable {


    public final Bundle r;

    public zzau(Bundle bundle) {
        this.r = bundle;
    }

    public Bundle e() {
        return new Bundle(r);
    }

    @Override
    public String toString() {
        return r.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelFields.beginObject(parcel);
        ParcelFields.writeBundle(parcel, 2, e());
        ParcelFields.endObject(parcel, start);
    }
}
