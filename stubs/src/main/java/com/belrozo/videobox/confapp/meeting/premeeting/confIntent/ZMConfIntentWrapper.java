package com.belrozo.videobox.confapp.meeting.premeeting.confIntent;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import us.zoom.proguard.ZmConfIntentModel;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMConfIntentWrapper (not served): what
 * the intent that opens the meeting screen asks for (extra "confintent"); doIntent applies it to
 * the screen's intent model. The one request known here is to stay on the app's main screen.
 */
public class ZMConfIntentWrapper implements Parcelable {
    private final boolean navigateToMainBoard;

    public ZMConfIntentWrapper(boolean navigateToMainBoard) {
        this.navigateToMainBoard = navigateToMainBoard;
    }

    public void doIntent(@NonNull ZmConfIntentModel model) {
        model.setNavigatedToMainBoard(navigateToMainBoard);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(navigateToMainBoard ? 1 : 0);
    }

    public static final Creator<ZMConfIntentWrapper> CREATOR = new Creator<ZMConfIntentWrapper>() {
        @Override
        public ZMConfIntentWrapper createFromParcel(Parcel source) {
            return new ZMConfIntentWrapper(source.readInt() == 1);
        }

        @Override
        public ZMConfIntentWrapper[] newArray(int size) {
            return new ZMConfIntentWrapper[size];
        }
    };
}
