package com.belrozo.videobox.conference.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataCenter;

import java.util.HashMap;
import java.util.Map;

import us.zoom.proguard.ZmCallConnectingModel;
import us.zoom.proguard.ZmConfIntentModel;
import us.zoom.proguard.ZmConfLayoutModel;
import us.zoom.proguard.ZmConfMainUIModel;
import us.zoom.proguard.ZmConfStateModel;
import us.zoom.proguard.ZmLeaveConfModel;
import us.zoom.proguard.ZmVideoConfModel;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel
 * (not served): the meeting screen's view model. It holds the screen's models, found by class name
 * (getModel), and the live data centre; the screen adds it as a lifecycle observer.
 */
public class ZmBaseConfViewModel extends ViewModel implements DefaultLifecycleObserver {
    private final ZmConfLiveDataCenter liveDataCenter = new ZmConfLiveDataCenter();
    private final Map<String, Object> models = new HashMap<>();

    public ZmBaseConfViewModel() {
        addModel(new ZmConfIntentModel());
        addModel(new ZmConfStateModel());
        addModel(new ZmConfMainUIModel(this));
        addModel(new ZmLeaveConfModel());
        addModel(new ZmCallConnectingModel());
        addModel(new ZmConfLayoutModel(this));
        addModel(new ZmVideoConfModel());
    }

    private void addModel(Object model) {
        models.put(model.getClass().getName(), model);
    }

    /** The model whose class has that name, or null. */
    @Nullable
    public Object getModel(@NonNull String name) {
        return models.get(name);
    }

    @NonNull
    public ZmConfLiveDataCenter getLiveDataCenter() {
        return liveDataCenter;
    }

    @Override
    protected void onCleared() {
        liveDataCenter.release();
        ((ZmLeaveConfModel) models.get(ZmLeaveConfModel.class.getName())).release();
    }
}
