// Stand-in for com.brightcove.player.model.MediaFormat of the Brightcove Player SDK (not served):
// an audio or caption track description kept in bundles.
package com.brightcove.player.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaFormat implements Parcelable {
    public final String language;

    public MediaFormat(String language) {
        this.language = language;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(language);
    }

    public static final Creator<MediaFormat> CREATOR = new Creator<MediaFormat>() {
        @Override
        public MediaFormat createFromParcel(Parcel source) {
            return new MediaFormat(source.readString());
        }

        @Override
        public MediaFormat[] newArray(int size) {
            return new MediaFormat[size];
        }
    };
}
