package app.navigation;

import android.widget.Toast;

import com.zentatra.medace.R;
import com.zentatra.medace.api.ServerError;
import com.zentatra.medace.api.home.ViewAllResponse;
import com.zentatra.medace.ui.session.SessionListFragment;

import api.ErrorHandlingCallback;
import app.ui.base.BaseFragment;

public final class SessionListRequestCallback extends ErrorHandlingCallback<Object> {
    // Which list request this callback serves; every variant is handled alike.
    public final int variant;
    public final SessionListFragment $fragment;

    public SessionListRequestCallback(SessionListFragment sessionListFragment, int variant) {
        super(null, sessionListFragment);
        this.variant = variant;
        this.$fragment = sessionListFragment;
    }

    @Override
    public final void onError(ServerError serverError, Object response, Integer code, Throwable throwable) {
        // The response must be a ViewAllResponse or null, otherwise the cast throws
        // ClassCastException.
        handleError(serverError, (ViewAllResponse) response, code, throwable);
    }

    @Override
    public final void onSuccess(Object response) {
        handleSuccess((ViewAllResponse) response);
    }

    public final void handleError(ServerError serverError, ViewAllResponse response, Integer code, Throwable throwable) {
        BaseFragment baseFragment = this.$fragment;
        // Base handling runs before the fragment shows the error. A null throwable gives a null
        // message.
        super.onError(serverError, response, code, throwable);
        baseFragment.showError(serverError, throwable != null ? throwable.getMessage() : null);
    }

    public final void handleSuccess(ViewAllResponse response) {
        SessionListFragment sessionListFragment = this.$fragment;
        super.onSuccess(response);
        if (response != null) {
            // The page itself was appended by the view model's mapped LiveData this callback
            // observes; only the paging state changes here. A null next offset marks the last
            // page: loading more stops (isFirstLoad) and pageIndex keeps its old value.
            if (response.getNextoffset() == null) {
                sessionListFragment.setFirstLoad(true);
            } else {
                sessionListFragment.setFirstLoad(false);
                sessionListFragment.getSessionViewModel().setPageIndex(response.getNextoffset());
            }
        } else {
            // requireContext throws if the fragment is detached. Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(sessionListFragment.requireContext(), sessionListFragment.requireContext().getResources().getString(R.string.something_went_wrong), 0).show();
        }
    }

    /**
     * This callback as the observer of a session list LiveData, which carries the page itself
     * (a failed call gives an empty last page).
     */
    public final androidx.lifecycle.Observer<Object> getSuccessObserver() {
        return response -> handleSuccess((ViewAllResponse) response);
    }
}
