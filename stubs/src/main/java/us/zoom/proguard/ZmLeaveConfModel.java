package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;

import java.util.EnumMap;
import java.util.Map;

import us.zoom.sdk.ZoomSDK;

/**
 * Stands in for the meeting SDK's ZmLeaveConfModel (us.zoom.proguard, not served): setting a leave
 * live data to true leaves the meeting through the meeting service, whose listeners hear it end (the
 * meeting screens close on it).
 */
public class ZmLeaveConfModel {
    private final Map<LeaveLiveDataType, MutableLiveData<Boolean>> leaveLiveData = new EnumMap<>(LeaveLiveDataType.class);
    private final Observer<Boolean> leaveObserver = leave -> {
        if (Boolean.TRUE.equals(leave) && MeetingState.getInstance().isInMeeting()) {
            ZmConfInstMgr.getInstance().getConfStatusObj().setLeavingConf(true);
            ZoomSDK.getInstance().getMeetingService().leaveCurrentMeeting(false);
        }
    };

    public ZmLeaveConfModel() {
        for (LeaveLiveDataType type : LeaveLiveDataType.values()) {
            MutableLiveData<Boolean> liveData = new MutableLiveData<>();
            liveData.observeForever(leaveObserver);
            leaveLiveData.put(type, liveData);
        }
    }

    @Nullable
    public MutableLiveData<Boolean> getLeaveLiveData(@NonNull LeaveLiveDataType type) {
        return leaveLiveData.get(type);
    }

    public void release() {
        for (MutableLiveData<Boolean> liveData : leaveLiveData.values()) {
            liveData.removeObserver(leaveObserver);
        }
    }
}
