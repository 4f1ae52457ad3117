/*
 * Reacts to an observed value in one of three ways chosen by index: resume a pending result,
 * switch the video-effects activity's tab, or deliver a Bundle to a fragment result handler.
 */
package api2;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import async.ActiveState;
import async.PendingResult;
import async.PendingResultImpl;

import com.belrozo.videobox.view.sip.videoeffects.PBXVBActivityViewModel;
import com.belrozo.videobox.view.sip.videoeffects.PBXVideoEffectsActivity;

import us.zoom.uicommon.fragment.ZMFragmentResultHandler;

public final class ResultObserver implements Observer {
    public final int index;
    public final Object target;

    public ResultObserver(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                PendingResult pending = (PendingResult) target;
                // A pending result that is no longer active is left alone, and the value is
                // dropped without resuming it.
                if (((ActiveState) pending).isActive()) {
                    ((PendingResultImpl) pending).resume(value);
                    return;
                }
                return;
            case 1:
                PBXVideoEffectsActivity.onTabChanged((PBXVideoEffectsActivity) target, (PBXVBActivityViewModel.Tab) value);
                return;
            default:
                ZMFragmentResultHandler.onResult((ZMFragmentResultHandler) target, (Bundle) value);
                return;
        }
    }
}
