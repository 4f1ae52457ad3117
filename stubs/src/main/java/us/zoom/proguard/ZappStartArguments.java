/*
 * Carries four launch values through a Parcel: writeToParcel writes both enums as ordinals, then
 * the two nullable strings, and the Parcel constructor reads them back in that order, so both
 * sides need the same enum order.
 */
package us.zoom.proguard;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.module.data.types.ZappProcessType;
import us.zoom.zapp.data.ZappStartPageType;

/**
 * Stands in for the meeting SDK's ZappStartArguments (us.zoom.proguard, not served): the arguments
 * of a Zoom App screen (where it runs, which page, and the app when one is named), passed in a
 * Bundle.
 */
public class ZappStartArguments implements Parcelable {
    @NonNull
    private final ZappProcessType processType;
    @NonNull
    private final ZappStartPageType pageType;
    @Nullable
    private final String appId;
    @Nullable
    private final String appName;

    public ZappStartArguments(@NonNull ZappProcessType processType, @NonNull ZappStartPageType pageType,
                              @Nullable String appId, @Nullable String appName) {
        this.processType = processType;
        this.pageType = pageType;
        this.appId = appId;
        this.appName = appName;
    }

    protected ZappStartArguments(Parcel in) {
        processType = ZappProcessType.values()[in.readInt()];
        pageType = ZappStartPageType.values()[in.readInt()];
        appId = in.readString();
        appName = in.readString();
    }

    @NonNull
    public ZappProcessType getProcessType() {
        return processType;
    }

    @NonNull
    public ZappStartPageType getPageType() {
        return pageType;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    @Nullable
    public String getAppName() {
        return appName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(processType.ordinal());
        dest.writeInt(pageType.ordinal());
        dest.writeString(appId);
        dest.writeString(appName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZappStartArguments> CREATOR = new Creator<ZappStartArguments>() {
        @Override
        public ZappStartArguments createFromParcel(Parcel in) {
            return new ZappStartArguments(in);
        }

        @Override
        public ZappStartArguments[] newArray(int size) {
            return new ZappStartArguments[size];
        }
    };
}
