package com.belrozo.annotate.viewmodel;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.belrozo.annotate.AnnoNewPageInfo;
import com.belrozo.annotate.protos.AnnotationProtos;

import java.util.ArrayList;

import us.zoom.proguard.ZmAnnoLiveData;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.viewmodel.ZmAnnoViewModel (not served): the
 * activity's annotation view model. Its live data are the channels of ZmAnnoLiveDataImpl, one per
 * type, for the new whiteboard and the old one.
 */
public class ZmAnnoViewModel extends ViewModel {
    private final ZmAnnoLiveDataImpl liveDataImpl = new ZmAnnoLiveDataImpl();

    /** The channel of a type, or null for a type the whiteboard kind does not carry. */
    @Nullable
    public ZmAnnoLiveData getLiveData(ZmAnnoLiveDataType type, boolean isNewWhiteboard) {
        return isNewWhiteboard ? liveDataImpl.getOrCreateNewWhiteboardLiveData(type)
                : liveDataImpl.getOrCreateOldWhiteboardLiveData(type);
    }

    /** Posts a value on a new-whiteboard channel: its observers get it. */
    @SuppressWarnings("unchecked")
    public void post(ZmAnnoLiveDataType type, @Nullable Object value) {
        ZmAnnoLiveData data = getLiveData(type, true);
        if (data != null) {
            data.setValue(value);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> ZmAnnoLiveData<T> channel(ZmAnnoLiveDataType type) {
        return (ZmAnnoLiveData<T>) getLiveData(type, true);
    }

    public ZmAnnoLiveData<Long> getAnnoNewUpdateCurrentPage() {
        return channel(ZmAnnoLiveDataType.AnnoNewUpdateCurrentPage);
    }

    public ZmAnnoLiveData<ArrayList<AnnoNewPageInfo>> getAnnoNewUpdatePageList() {
        return channel(ZmAnnoLiveDataType.AnnoNewUpdatePageList);
    }

    public ZmAnnoLiveData<String> getAnnoNewOnDocTitleUpdated() {
        return channel(ZmAnnoLiveDataType.AnnoNewOnDocTitleUpdated);
    }

    public ZmAnnoLiveData<Pair<Integer, Integer>> getAnnoNewRefreshPageInfo() {
        return channel(ZmAnnoLiveDataType.AnnoNewRefreshPageInfo);
    }

    public ZmAnnoLiveData<Pair<Boolean, Boolean>> getAnnoNewFinishTextNoteEdit() {
        return channel(ZmAnnoLiveDataType.AnnoNewFinishTextNoteEdit);
    }

    public ZmAnnoLiveData<AnnotationProtos.FollowStatusUpdatedInfo> getAnnoNewOnFollowStatusUpdated() {
        return channel(ZmAnnoLiveDataType.AnnoNewOnFollowStatusUpdated);
    }
}
