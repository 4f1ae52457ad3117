package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the conditional-user-property parcel of play-services-measurement (an older
 * measurement.internal.zzac; the served class of that name is something else). Fields in
 * constructor order (parcel field ids 2 to 12): r app id, s origin, t the property (zzkw),
 * u timestamp, v active, w trigger event name, x event of field 8, y trigger timeout,
 * z triggered event, A time to live, B event of field 12.
 */
public final class zzac implements Parcelable {


    public String r;

    public String s;

    public zzkw t;

    public long u;

    public boolean v;

    public String w;

    public zzaw x;

    public long y;

    public zzaw z;

    public long A;

    public zzaw B;

    public zzac(String appId, String origin, zzkw creationTimestamp, long timestamp, boolean active,
            String triggerEventName, zzaw expiredEventParams, long triggerTimeout,
            zzaw triggeredEventParams, long timeToLive, zzaw timedOutEventParams) {
        this.r = appId;
        this.s = origin;
        this.t = creationTimestamp;
        this.u = timestamp;
        this.v = active;
        this.w = triggerEventName;
        this.x = expiredEventParams;
        this.y = triggerTimeout;
        this.z = triggeredEventParams;
        this.A = timeToLive;
        this.B = timedOutEventParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelFields.beginObject(parcel);
        ParcelFields.writeString(parcel, 2, r);
        ParcelFields.writeString(parcel, 3, s);
        ParcelFields.writeParcelable(parcel, 4, t, flags);
        ParcelFields.writeLong(parcel, 5, u);
        ParcelFields.writeBoolean(parcel, 6, v);
        ParcelFields.writeString(parcel, 7, w);
        ParcelFields.writeParcelable(parcel, 8, x, flags);
        ParcelFields.writeLong(parcel, 9, y);
        ParcelFields.writeParcelable(parcel, 10, z, flags);
        ParcelFields.writeLong(parcel, 11, A);
        ParcelFields.writeParcelable(parcel, 12, B, flags);
        ParcelFields.endObject(parcel, start);
    }
}
