package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfMainViewModel;

/**
 * Stands in for the meeting SDK's ConfViewModelManager (us.zoom.proguard, not served): gives a
 * meeting screen its view model (one per activity, kept across rotation) and the view model's
 * models by class name.
 */
public final class ConfViewModelManager {
    private static final ConfViewModelManager INSTANCE = new ConfViewModelManager();
    private boolean confUIRecreating;

    private ConfViewModelManager() {
    }

    @NonNull
    public static ConfViewModelManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    public ZmBaseConfViewModel getConfViewModel(@NonNull FragmentActivity activity) {
        return new ViewModelProvider(activity).get(ZmConfMainViewModel.class);
    }

    @Nullable
    public Object getConfModel(@NonNull FragmentActivity activity, @NonNull String modelName) {
        return getConfViewModel(activity).getModel(modelName);
    }

    /** The screen was built again for the meeting instance switched to. */
    public void onConfSwitched() {
        confUIRecreating = false;
    }

    public boolean isConfUIRecreating() {
        return confUIRecreating;
    }

    public void setConfUIRecreating(boolean recreating) {
        confUIRecreating = recreating;
    }
}
