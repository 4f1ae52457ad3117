package us.zoom.proguard;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataCenter;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the meeting SDK's ZmLiveDataDispatcher (us.zoom.proguard, not served): adds a
 * screen's observers to the live data of the activity's meeting view model and keeps each pair,
 * so that removeAll (removeObservers) takes them all off again. Video commands are the user
 * commands of the live data centre, conference UI commands its meeting status codes.
 */
public class ZmLiveDataDispatcher {
    private final List<LiveData<?>> liveDatas = new ArrayList<>();
    private final List<Observer<?>> observers = new ArrayList<>();

    /** Observers bound to the owner's lifecycle, per meeting event type. */
    public void addConfLiveDatas(@NonNull LifecycleOwner owner, @NonNull FragmentActivity activity,
            @NonNull Map<ZmConfLiveDataType, ? extends Observer<?>> map) {
        ZmConfLiveDataCenter center = ConfViewModelManager.getInstance().getConfViewModel(activity).getLiveDataCenter();
        for (Map.Entry<ZmConfLiveDataType, ? extends Observer<?>> entry : map.entrySet()) {
            add(owner, center.getConfLiveData(entry.getKey()), entry.getValue());
        }
    }

    @SuppressWarnings("rawtypes")
    public void addConfLiveDataObservers(@NonNull LifecycleOwner owner, @NonNull FragmentActivity activity,
            @NonNull Map<ZmConfLiveDataType, Observer> map) {
        ZmConfLiveDataCenter center = ConfViewModelManager.getInstance().getConfViewModel(activity).getLiveDataCenter();
        for (Map.Entry<ZmConfLiveDataType, Observer> entry : map.entrySet()) {
            add(owner, center.getConfLiveData(entry.getKey()), entry.getValue());
        }
    }

    @SuppressWarnings("rawtypes")
    public void addVideoCmdObservers(@NonNull LifecycleOwner owner, @NonNull FragmentActivity activity,
            @NonNull SparseArray<Observer> observers) {
        ZmConfLiveDataCenter center = ConfViewModelManager.getInstance().getConfViewModel(activity).getLiveDataCenter();
        for (int i = 0; i < observers.size(); i++) {
            add(owner, center.getUserCmdLiveData(observers.keyAt(i)), observers.valueAt(i));
        }
    }

    @SuppressWarnings("rawtypes")
    public void addConfUICmdObservers(@NonNull LifecycleOwner owner, @NonNull FragmentActivity activity,
            @NonNull SparseArray<Observer> observers) {
        ZmConfLiveDataCenter center = ConfViewModelManager.getInstance().getConfViewModel(activity).getLiveDataCenter();
        for (int i = 0; i < observers.size(); i++) {
            add(owner, center.getConfCmdLiveData(observers.keyAt(i)), observers.valueAt(i));
        }
    }

    /** Observers bound to the owner's lifecycle, per meeting UI command type. */
    @SuppressWarnings("rawtypes")
    public void addConfUICmdLiveData(@Nullable FragmentActivity activity, @Nullable LifecycleOwner owner,
            @NonNull Map<ZmConfUICmdType, Observer> map) {
        if (activity == null || owner == null) {
            return;
        }
        ZmConfLiveDataCenter center = ConfViewModelManager.getInstance().getConfViewModel(activity).getLiveDataCenter();
        for (Map.Entry<ZmConfUICmdType, Observer> entry : map.entrySet()) {
            add(owner, center.getCmdLiveData(entry.getKey()), entry.getValue());
        }
    }

    /** Records an observer added with observeForever (addForeverObserver). */
    public void addLiveData(@NonNull LiveData<?> liveData, @NonNull Observer<?> observer) {
        liveDatas.add(liveData);
        observers.add(observer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void removeAll() {
        for (int i = 0; i < liveDatas.size(); i++) {
            ((LiveData) liveDatas.get(i)).removeObserver((Observer) observers.get(i));
        }
        liveDatas.clear();
        observers.clear();
    }

    public void removeObservers() {
        removeAll();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void add(LifecycleOwner owner, LiveData liveData, Observer observer) {
        liveData.observe(owner, observer);
        addLiveData(liveData, observer);
    }
}
