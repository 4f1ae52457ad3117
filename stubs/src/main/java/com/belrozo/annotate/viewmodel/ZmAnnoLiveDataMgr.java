package com.belrozo.annotate.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the meeting SDK's com.belrozo.annotate.viewmodel.ZmAnnoLiveDataMgr (not served):
 * adds a screen's observers to the view model's channels and removes them all again.
 */
public class ZmAnnoLiveDataMgr {
    private final List<LiveData> observed = new ArrayList<>();
    private final List<Observer> observers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public void addObservers(@NonNull LifecycleOwner owner, @Nullable ViewModelStoreOwner storeOwner,
            @Nullable ZmAnnoViewModel viewModel, boolean isNewWhiteboard,
            @NonNull Map<ZmAnnoLiveDataType, Observer> map) {
        if (viewModel == null) {
            return;
        }
        for (Map.Entry<ZmAnnoLiveDataType, Observer> e : map.entrySet()) {
            LiveData data = viewModel.getLiveData(e.getKey(), isNewWhiteboard);
            if (data != null) {
                data.observe(owner, e.getValue());
                observed.add(data);
                observers.add(e.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void unInitLiveDatas() {
        for (int i = 0; i < observed.size(); i++) {
            observed.get(i).removeObserver(observers.get(i));
        }
        observed.clear();
        observers.clear();
    }
}
