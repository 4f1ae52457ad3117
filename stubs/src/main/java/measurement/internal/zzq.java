package measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Stands in for the app-metadata parcel of play-services-measurement (an older
 * measurement.internal.zzq; the served class of that name is something else). Fields r..O in
 * constructor order: r app id (package name), s GMP app id, t app instance id, u its token,
 * v app version code, w Firebase instance id, x GA column name, y Firebase enabled, z ad support,
 * A GPS app version, B attribution tag, C Play services version, D resettable device id hash,
 * E time-zone offset, F can access resources, G can collect PII, H remote-config package,
 * I ad id allowed, J resettable device id, K event ids, L app version, M Android id hash,
 * N language, O Firebase instance id token.
 */
public final class zzq implements Parcelable {


    public final String r;
    public final String s;
    public final String t;
    public final String u;
    public final long v;
    public final long w;
    public final String x;
    public final boolean y;
    public final boolean z;
    public final long A;
    public final String B;
    public final long C;
    public final long D;
    public final int E;
    public final boolean F;
    public final boolean G;
    public final String H;
    public final Boolean I;
    public final long J;
    public final List<String> K;
    public final String L;
    public final String M;
    public final String N;
    public final String O;

    public zzq(String packageName, String gmpAppId, String appInstanceId, String appInstanceIdToken,
            long googleAppVersion, long firebaseInstanceId, String gaColumnName,
            boolean enableFirebase, boolean enableAdSupport, long gpsAppVersion,
            String attributionTag, long googlePlayServicesVersion,
            long resettableDeviceFirebaseIdHash, int timeZoneOffsetMillis,
            boolean canAccessResources, boolean canCollectPii,
            String firebaseRemoteConfigPackageName, Boolean adId, long resettableDeviceGoogleId,
            List<String> eventIdList, String appVersion, String androidIdHash, String language,
            String firebaseInstanceIdToken) {
        this.r = packageName;
        this.s = gmpAppId;
        this.t = appInstanceId;
        this.u = appInstanceIdToken;
        this.v = googleAppVersion;
        this.w = firebaseInstanceId;
        this.x = gaColumnName;
        this.y = enableFirebase;
        this.z = enableAdSupport;
        this.A = gpsAppVersion;
        this.B = attributionTag;
        this.C = googlePlayServicesVersion;
        this.D = resettableDeviceFirebaseIdHash;
        this.E = timeZoneOffsetMillis;
        this.F = canAccessResources;
        this.G = canCollectPii;
        this.H = firebaseRemoteConfigPackageName;
        this.I = adId;
        this.J = resettableDeviceGoogleId;
        this.K = eventIdList;
        this.L = appVersion;
        this.M = androidIdHash;
        this.N = language;
        this.O = firebaseInstanceIdToken;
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
        ParcelFields.writeString(parcel, 4, t);
        ParcelFields.writeString(parcel, 5, u);
        ParcelFields.writeLong(parcel, 6, v);
        ParcelFields.writeLong(parcel, 7, w);
        ParcelFields.writeString(parcel, 8, x);
        ParcelFields.writeBoolean(parcel, 9, y);
        ParcelFields.writeBoolean(parcel, 10, z);
        ParcelFields.writeLong(parcel, 11, A);
        ParcelFields.writeString(parcel, 12, B);
        ParcelFields.writeLong(parcel, 13, C);
        ParcelFields.writeLong(parcel, 14, D);
        ParcelFields.writeInt(parcel, 15, E);
        ParcelFields.writeBoolean(parcel, 16, F);
        ParcelFields.writeBoolean(parcel, 18, G);
        ParcelFields.writeString(parcel, 19, H);
        ParcelFields.writeBoolean(parcel, 21, I);
        ParcelFields.writeLong(parcel, 22, J);
        ParcelFields.writeStringList(parcel, 23, K);
        ParcelFields.writeString(parcel, 24, L);
        ParcelFields.writeString(parcel, 25, M);
        ParcelFields.writeString(parcel, 26, N);
        ParcelFields.writeString(parcel, 27, O);
        ParcelFields.endObject(parcel, start);
    }
}
