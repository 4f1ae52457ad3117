package us.zoom.proguard;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stands in for the meeting SDK's base fragment ZmBaseFragment (us.zoom.proguard, not served): a
 * plain AndroidX Fragment. Once its view is made it sets up its live data and registers its UI
 * (initLiveData, registerUIs); when the view goes it unregisters and drops the observers it added
 * to the meeting's live data (mBaseAddOrRemoveConfLiveDataImpl). onRealResume and onRealPause run
 * when it starts or stops being seen: resumed and not hidden.
 */
public class ZmBaseFragment extends Fragment {
    protected final ZmLiveDataDispatcher mBaseAddOrRemoveConfLiveDataImpl = new ZmLiveDataDispatcher();
    private boolean realResumed;

    public String getTAG() {
        return getClass().getSimpleName();
    }

    public String getFragmentTAG() {
        return getTAG();
    }

    public void initLiveData() {
    }

    public void registerUIs() {
    }

    public void unRegisterUIs() {
    }

    public void onRealResume() {
    }

    public void onRealPause() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLiveData();
        registerUIs();
    }

    @Override
    public void onResume() {
        super.onResume();
        changeRealResumed(!isHidden());
    }

    @Override
    public void onPause() {
        changeRealResumed(false);
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        changeRealResumed(isResumed() && !hidden);
    }

    @Override
    public void onDestroyView() {
        unRegisterUIs();
        mBaseAddOrRemoveConfLiveDataImpl.removeAll();
        super.onDestroyView();
    }

    private void changeRealResumed(boolean resumed) {
        if (resumed == realResumed) {
            return;
        }
        realResumed = resumed;
        if (resumed) {
            onRealResume();
        } else {
            onRealPause();
        }
    }
}
