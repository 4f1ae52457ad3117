package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

/**
 * Stands in for the meeting SDK's ZmConfLayoutModel (us.zoom.proguard, not served): a layout
 * refresh (after a configuration change) tells the screen to update its UI status.
 */
public class ZmConfLayoutModel {
    private final ZmBaseConfViewModel viewModel;

    public ZmConfLayoutModel(@NonNull ZmBaseConfViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void refreshLayout(int reason) {
        viewModel.getLiveDataCenter().getConfLiveData(ZmConfLiveDataType.UPDATE_UI_STATUS).setValue(Boolean.TRUE);
    }
}
