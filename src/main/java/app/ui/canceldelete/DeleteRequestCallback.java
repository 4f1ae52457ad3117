/*
 * Handles the results of the account deletion screen's requests, with callbackType choosing
 * between two behaviours in one class. On success, type 0 launches ClearMessageCoroutine in the
 * view model's scope. Any other type expects a ProfileResponse, records its deletion flag in
 * preferences and navigates back. Errors are handled the same way for both types: the base
 * handling runs first, then the fragment shows the server error along with the throwable's message
 * when there is one.
 */
package app.ui.canceldelete;

import api.ErrorHandlingCallback;

import app.ui.base.BaseFragment;
import app.ui.base.BaseViewModel;

import com.zentatra.medace.api.ServerError;
import com.zentatra.medace.api.profile.ProfileResponse;
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestFragment;
import com.zentatra.medace.ui.account.canceldeleterequest.CancelDeleteRequestViewModel;

import filters.ViewUtils;

import scopes.ActivityViewModels;

public final class DeleteRequestCallback extends ErrorHandlingCallback {
    public final int callbackType;
    public final CancelDeleteRequestFragment fragment;

    public DeleteRequestCallback(CancelDeleteRequestFragment cancelDeleteRequestFragment, int callbackType) {
        // The fragment is handed to the base class as well as kept here, and the first base
        // argument is null.
        super(null, cancelDeleteRequestFragment);
        this.callbackType = callbackType;
        this.fragment = cancelDeleteRequestFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.callbackType;
        CancelDeleteRequestFragment fragment = this.fragment;
        switch (type) {
            case 0:
                // In both branches the base success handling runs before this class does anything
                // else.
                super.onSuccess(obj);
                CancelDeleteRequestViewModel cancelDeleteRequestViewModel = fragment.getCancelDeleteViewModel();
                kotlinx.coroutines.BuildersKt.launch(ActivityViewModels.viewModelScope(cancelDeleteRequestViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearMessageCoroutine(cancelDeleteRequestViewModel, null));
                return;
            default:
                ProfileResponse profileResponse = (ProfileResponse) obj;
                super.onSuccess(profileResponse);
                // A null response still runs the base handling, but it leaves the stored flag
                // unchanged and stays on this screen.
                if (profileResponse != null) {
                    BaseViewModel viewModel3 = fragment.getCancelDeleteViewModel();
                    boolean deletionRequest = profileResponse.getDeletionRequest();
                    // Written before navigateBack, so the flag is already saved when the fragment
                    // leaves.
                    viewModel3.getPrefs().putBoolean("DELETION_REQUEST", deletionRequest);
                    ViewUtils.navigateBack(fragment);
                }
                return;
        }
    }

    @Override
    public final void onError(ServerError serverError, Object obj, Integer num, Throwable th) {
        String message;
        int type = this.callbackType;
        BaseFragment baseFragment = this.fragment;
        switch (type) {
            case 0:
                super.onError(serverError, obj, num, th);
                // Without a throwable the message is null, and showError gets only the server
                // error.
                if (th != null) {
                    message = th.getMessage();
                } else {
                    message = null;
                }
                baseFragment.showError(serverError, message);
                return;
            default:
                // The only difference from type 0 is that the payload is cast to ProfileResponse
                // before the base call.
                super.onError(serverError, (ProfileResponse) obj, num, th);
                if (th != null) {
                    message = th.getMessage();
                } else {
                    message = null;
                }
                baseFragment.showError(serverError, message);
                return;
        }
    }

    /** This handler as the observer of a request's results. */
    public final androidx.lifecycle.Observer<Object> getSuccessObserver() {
        return getObserver();
    }
}
